package com.elrodor.babypicsfree;

public final class BuildConfig {
}

package com.elrodor.babypicsfree.confetti;

import android.view.ViewGroup;

/**
 * A confetti burst of the given drawables over a container; nothing moves until start().
 */
public class CommonConfetti {

    public static ConfettiManager create(ViewGroup container, int[] drawableIds) {
        return new ConfettiManager(container, drawableIds);
    }
}

package com.elrodor.babypicsfree.utils;

/**
 * Told the asset file name of the font picked on the font page.
 */
public interface SelectionOnFont {
    void onFontSelected(String font);
}

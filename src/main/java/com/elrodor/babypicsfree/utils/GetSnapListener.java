package com.elrodor.babypicsfree.utils;

/**
 * Implemented by the activity that hosts the sticker grids; position is the cell tapped and
 * category tells which grid it came from.
 */
public interface GetSnapListener {
    void onStickerSelected(int position, int category);
}

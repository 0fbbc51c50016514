package com.elrodor.babypicsfree.utils;

import java.io.Serializable;

/**
 * Encoded image bytes in a form that can be written with an ObjectOutputStream.
 */
public class BitmapDataObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] data;
}

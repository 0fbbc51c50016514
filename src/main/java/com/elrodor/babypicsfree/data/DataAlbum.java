package com.elrodor.babypicsfree.data;

/**
 * Plain holder for one album entry; name, index and cover drawable are set only by the
 * three-argument constructor, and index has no getter.
 */
public class DataAlbum {
    private String name;
    private int index;
    private int coverResId;

    /**
     * Public field as well as accessors, so selection state can be flipped directly or through
     * setSelected with the same effect.
     */
    public boolean selected;

    public DataAlbum() {

    }

    public DataAlbum(String name, int index, int coverResId) {
        this.name = name;
        this.index = index;
        this.coverResId = coverResId;
    }

    public String getName() {
        return name;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

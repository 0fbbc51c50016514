package com.elrodor.babypicsfree.utils;

/**
 * A plain holder for one overlay item's placement and style values. The fields are only stored
 * here; nothing in this class checks their ranges.
 */
public class InfoComponent {

    private int kind;

    private int posX;

    private float scaleX;

    private float scaleY;

    private int textSize;

    private int gravity;

    private float rotation;

    private float alpha;

    private String label;

    /**
     * Defaults to an empty string so code reading the font name gets a value even when it was
     * never set.
     */
    private String fontName = "";

    private int color;

    private int padding;

    private int zOrder;

    public InfoComponent() {

    }

    /**
     * The full constructor sets every field except kind, which stays 0 until setKind is called.
     */
    public InfoComponent(int x, float sx, float sy, int textSize, int gravity, float rotation, float alpha,
            String label, String fontName, int color, int padding, int zOrder) {
        this.posX = x;
        this.scaleX = sx;
        this.scaleY = sy;
        this.textSize = textSize;
        this.gravity = gravity;
        this.rotation = rotation;
        this.alpha = alpha;
        this.label = label;
        this.fontName = fontName;
        this.color = color;
        this.padding = padding;
        this.zOrder = zOrder;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

}

/*
 * Holds the settings of one text item of a template in plain fields, filled either all at once
 * through the full constructor or one at a time through the no-argument constructor and the
 * setters. No field is checked, clamped or derived from another, so each getter returns exactly
 * what was last stored. textId is left at zero by both constructors until setTextId is called, and
 * no getter reads it back in this class.
 */
package com.elrodor.babypicsfree.utils;

/**
 * One text item of a template: its words, font, colours, shadow, background, place and size.
 */
public class TextInfo {
    private int textId;
    /**
     * ActivityPictureCreateTest passes the row id returned by insertTemplate here, which links the
     * text to that template.
     */
    private int templateId;
    private String text;
    private String fontName;
    private int textColor;
    private int textAlpha;
    private int shadowColor;
    /**
     * The seed in ActivityPictureCreateTest stores 6 here and expects the placed text to have a
     * shadow radius of 6.
     */
    private int shadowProg;
    /**
     * A String, not a resource id; the seed stores "0" here, while the text screen test expects
     * names such as btxt2 and btxt3 to round-trip.
     */
    private String bgDrawable;
    private int bgColor;
    private int bgAlpha;
    /**
     * Position and size are kept in template units; the placement test expects them multiplied by
     * canvas width / 1080, e.g. posY -4 becomes -4 × scale and width 1126 becomes (int)(1126 ×
     * scale).
     */
    private float posX;
    private float posY;
    private int width;
    private int height;
    private float rotation;
    private String type;
    private int order;

    /**
     * textId is not set here; the database assigns it.
     */
    public TextInfo(int templateId, String text, String fontName, int textColor, int textAlpha, int shadowColor, int shadowProg, String bgDrawable, int bgColor, int bgAlpha, float posX, float posY, int width, int height, float rotation, String type, int order) {
        this.templateId = templateId;
        this.text = text;
        this.fontName = fontName;
        this.textColor = textColor;
        this.textAlpha = textAlpha;
        this.shadowColor = shadowColor;
        this.shadowProg = shadowProg;
        this.bgDrawable = bgDrawable;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.type = type;
        this.order = order;
    }

    /**
     * Leaves every field at its Java default (0, 0f or null) for filling through the setters.
     */
    public TextInfo() {
    }

    /**
     * The only way to set textId after construction, since the full constructor skips it.
     */
    public void setTextId(int textId) {
        this.textId = textId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowProg() {
        return shadowProg;
    }

    public void setShadowProg(int shadowProg) {
        this.shadowProg = shadowProg;
    }

    public String getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(String bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgAlpha() {
        return bgAlpha;
    }

    public void setBgAlpha(int bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

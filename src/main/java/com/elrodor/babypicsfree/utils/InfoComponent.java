/*
 * Holds one component's placement and styling within a template: the template id, position, size,
 * two rotations, resource name, type, stacking order, and sticker color and opacity, plus the
 * component's own id. Every field is read and written only through plain getters and setters that
 * do no checks, so any value is stored as given, including negative sizes or null strings.
 */
package com.elrodor.babypicsfree.utils;

public class InfoComponent {

    private int compId;

    private int templateId;

    private float posX;

    private float posY;

    private int width;

    private int height;

    private float rotation;

    /**
     * Kept separate from rotation; both are plain floats, with no unit conversion here.
     */
    private float yRotation;

    private String resName;

    /**
     * Defaults to an empty string so code reading the type gets a value even when it was
     * never set.
     */
    private String type = "";

    /**
     * Stored as given; nothing here sorts components by this value or keeps it unique.
     */
    private int order;

    private int stickerColor;

    /**
     * No range is enforced; the value is stored exactly as passed.
     */
    private int stickerOpacity;

    /**
     * Leaves every number at 0, resName null and type at its empty-string default, until the
     * setters fill them in.
     */
    public InfoComponent() {

    }

    /**
     * The full constructor sets every field except compId, which stays 0 until setCompId is called.
     */
    public InfoComponent(int templateId, float posX, float posY, int width, int height, float rotation,
            float yRotation, String resName, String type, int order, int stickerColor, int stickerOpacity) {
        this.templateId = templateId;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.yRotation = yRotation;
        this.resName = resName;
        // A null argument replaces the empty-string default, so getType can return null after this
        // constructor.
        this.type = type;
        this.order = order;
        this.stickerColor = stickerColor;
        this.stickerOpacity = stickerOpacity;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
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

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getType() {
        return type;
    }

    /**
     * As with the constructor, null is accepted here and replaces any earlier value.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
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

    public float getYRotation() {
        return yRotation;
    }

    public void setYRotation(float yRotation) {
        this.yRotation = yRotation;
    }

    public int getStickerColor() {
        return stickerColor;
    }

    public void setStickerColor(int stickerColor) {
        this.stickerColor = stickerColor;
    }

    public int getStickerOpacity() {
        return stickerOpacity;
    }

    public void setStickerOpacity(int stickerOpacity) {
        this.stickerOpacity = stickerOpacity;
    }

}

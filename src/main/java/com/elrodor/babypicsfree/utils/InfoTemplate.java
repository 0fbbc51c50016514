package com.elrodor.babypicsfree.utils;

/**
 * A holder for a template's thumbnail, frame and type, plus its id.
 */
public class InfoTemplate {
    private int templateId;

    private String thumbUri;

    private String frameUri;

    private String type;

    /**
     * templateId is not set here and stays 0 until setTemplateId is called.
     */
    public InfoTemplate(String thumbUri, String frameUri, String type) {
        this.thumbUri = thumbUri;
        this.frameUri = frameUri;
        this.type = type;
    }

    public InfoTemplate() {
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public String getFrameUri() {
        return frameUri;
    }

    public void setFrameUri(String frameUri) {
        this.frameUri = frameUri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

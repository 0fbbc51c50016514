package com.elrodor.babypicsfree.utils;

/**
 * A holder for a title, subtitle and body text, plus an order value.
 */
public class InfoTemplate {
    private int order;

    private String title;

    private String subtitle;

    private String body;

    /**
     * Order is not set here and stays 0 until setOrder is called.
     */
    public InfoTemplate(String title, String subtitle, String body) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    public InfoTemplate() {
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}

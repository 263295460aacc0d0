package com.miroza.shoppingguide.page.detail.bean;

/**
 * One picture of the goods' description: its address and its size in pixels.
 */
public class DetailPicBean {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

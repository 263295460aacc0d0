package com.miroza.shoppingguide.page.detail.bean;

/**
 * A goods that the detail page lists in its recommended strip or its hot-sale grid.
 */
public class DetailRecommendBean {

    private String id;
    private String title;
    private String pic;
    private double price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }
}

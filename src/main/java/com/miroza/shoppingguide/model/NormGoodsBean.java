package com.miroza.shoppingguide.model;

/**
 * One goods as the content server lists it: prices in yuan, the coupon's value, the sales count,
 * its category and its flash-sale round.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String pic;
    private double price;
    private double org_price;
    private double coupon;
    private long sales;
    private int cid;
    private int round;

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

    public double getOrg_price() {
        return org_price;
    }

    public double getCoupon() {
        return coupon;
    }

    public long getSales() {
        return sales;
    }

    public int getCid() {
        return cid;
    }

    public int getRound() {
        return round;
    }
}

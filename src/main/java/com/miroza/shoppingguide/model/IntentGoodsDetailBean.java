package com.miroza.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail page is opened with: the goods' id and name, and where it was opened
 * from.
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String goodsName;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}

package com.miroza.shoppingguide.model.db;

/**
 * A search word: a hot word, a hot category or a typed keyword. name is the keyword searched,
 * describe the text shown, act the kind of action (1: search the keyword).
 */
public class Goods_Search_Hot_New {

    private String name;
    private String describe;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setAct(int act) {
        this.act = act;
    }
}

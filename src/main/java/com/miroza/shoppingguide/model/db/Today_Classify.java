package com.miroza.shoppingguide.model.db;

/**
 * One page of the home pager: the category's id and name (the pick page comes first).
 */
public class Today_Classify {

    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}

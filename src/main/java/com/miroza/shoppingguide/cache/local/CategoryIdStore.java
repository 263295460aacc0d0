package com.miroza.shoppingguide.cache.local;

/**
 * The id of the current category: the one that the home pager should move to ("-1" for none).
 */
public class CategoryIdStore {

    private static String currentCid = "-1";

    public static String getCurrentCid() {
        return currentCid;
    }

    public static void setCurrentCid(String cid) {
        currentCid = cid;
    }
}

package com.miroza.shoppingguide.page.favorite.bean;

import com.miroza.shoppingguide.model.NormGoodsBean;

/**
 * One goods of the favourites: the goods, and whether it has expired (no longer on offer).
 */
public class CollectGoodsBean extends NormGoodsBean {

    private boolean expired;

    public boolean isExpired() {
        return expired;
    }
}

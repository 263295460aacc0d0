/*
 * Holds the hot-sale goods as one object so the detail list can give the whole grid a single row;
 * it keeps the list as passed, without copying.
 */
package com.miroza.shoppingguide.page.detail.module;

import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/**
 * The hot-sale grid row of the detail list.
 */
public class DetailHotSaleModule {

    private final List<DetailRecommendBean> hotSaleList;

    public DetailHotSaleModule(List<DetailRecommendBean> hotSaleList) {
        this.hotSaleList = hotSaleList;
    }

    public List<DetailRecommendBean> getHotSaleList() {
        return hotSaleList;
    }
}

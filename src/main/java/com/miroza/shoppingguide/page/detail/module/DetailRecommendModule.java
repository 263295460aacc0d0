/*
 * Holds the recommended goods as one object so the detail list gives the whole strip a single row;
 * it keeps the passed list itself, not a copy.
 */
package com.miroza.shoppingguide.page.detail.module;

import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/**
 * The recommended-goods row of the detail list.
 */
public class DetailRecommendModule {

    private final List<DetailRecommendBean> recommendList;

    public DetailRecommendModule(List<DetailRecommendBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<DetailRecommendBean> getRecommendList() {
        return recommendList;
    }
}

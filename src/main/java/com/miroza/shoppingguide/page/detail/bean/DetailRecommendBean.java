package com.miroza.shoppingguide.page.detail.bean;

import com.miroza.shoppingguide.model.NormGoodsBean;

/**
 * A goods that the detail page lists in its recommended strip or its hot-sale grid.
 */
public class DetailRecommendBean extends NormGoodsBean {
}

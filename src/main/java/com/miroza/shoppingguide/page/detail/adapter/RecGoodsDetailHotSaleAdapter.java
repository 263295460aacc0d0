package com.miroza.shoppingguide.page.detail.adapter;

import android.app.Activity;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/**
 * The detail page's hot-sale grid: the same goods item as the recommended strip, laid out for a
 * grid cell.
 */
public class RecGoodsDetailHotSaleAdapter extends RecGoodsDetailRecommendAdapter {

    public RecGoodsDetailHotSaleAdapter(Activity activity, List<DetailRecommendBean> list) {
        super(activity, list, R.layout.detail_item_hot_sale);
    }
}

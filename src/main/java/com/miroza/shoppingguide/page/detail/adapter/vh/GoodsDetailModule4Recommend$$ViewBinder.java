/*
 * Wires the recommendation holder to its layout: bind finds the outer container and the recycler
 * in the item view by id and stores them in the holder's fields, and unbind sets both back to
 * null.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class GoodsDetailModule4Recommend$$ViewBinder<T extends GoodsDetailModule4Recommend> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source view, and the error names
        // the field given in this message string.
        view = finder.findRequiredView(source, R.id.linear_goods_detail_recommend_base, "field 'linear_goods_detail_recommend_base'");
        target.linear_goods_detail_recommend_base = finder.castView(view, R.id.linear_goods_detail_recommend_base, "field 'linear_goods_detail_recommend_base'");
        view = finder.findRequiredView(source, R.id.recycler_goods_detail_recommend, "field 'recommendRecycler'");
        target.recommendRecycler = finder.castView(view, R.id.recycler_goods_detail_recommend, "field 'recommendRecycler'");
    }

    @Override
    public void unbind(T target) {
        target.linear_goods_detail_recommend_base = null;
        target.recommendRecycler = null;
    }
}

/*
 * Wires the hot-sale holder to its layout: bind finds the outer container and the grid recycler in
 * the item view by id and stores them in the holder's fields. unbind sets both back to null so the
 * holder drops its view references.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if either id is missing from the source view.
        view = finder.findRequiredView(source, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        target.linear_hot_sale_base = finder.castView(view, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        view = finder.findRequiredView(source, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
        target.hotRecyclerView = finder.castView(view, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.linear_hot_sale_base = null;
        target.hotRecyclerView = null;
    }
}

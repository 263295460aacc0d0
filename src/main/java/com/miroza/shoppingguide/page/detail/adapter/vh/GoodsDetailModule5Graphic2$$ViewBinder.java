/*
 * Finds the ImageView with id item_graphic_pic in the item view and assigns it to the picture
 * holder's field; unbind clears it to null.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class GoodsDetailModule5Graphic2$$ViewBinder<T extends GoodsDetailModule5Graphic2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws when the id is absent, so the item layout must include it.
        view = finder.findRequiredView(source, R.id.item_graphic_pic, "field 'item_graphic_pic'");
        target.item_graphic_pic = finder.castView(view, R.id.item_graphic_pic, "field 'item_graphic_pic'");
    }

    @Override
    public void unbind(T target) {
        target.item_graphic_pic = null;
    }
}

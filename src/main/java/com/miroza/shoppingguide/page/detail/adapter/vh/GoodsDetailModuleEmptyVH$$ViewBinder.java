/*
 * Finds the FrameLayout with id frame_empty_base in the item view and assigns it to the empty
 * holder's field; unbind sets it back to null.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class GoodsDetailModuleEmptyVH$$ViewBinder<T extends GoodsDetailModuleEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'");
        target.frame_empty_base = finder.castView(view, R.id.frame_empty_base, "field 'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}

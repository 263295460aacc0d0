/*
 * Connects the eight @Bind fields of HomeModuleSuperBrandVH to their views. bind finds each id in
 * source, fails with the quoted field name if the id is absent, and casts the view to the field's
 * declared type. unbind nulls all eight fields.
 */
package com.miroza.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends com.miroza.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls looks up one id and assigns the cast view. A field whose declared type
    // does not match the view fails here as a cast error reported for that field. The pairs are
    // independent of one another, so their order carries no meaning.
    view = finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    target.linear_home_modules_super_brand_base = finder.castView(view, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    target.linear_super_brand_bac = finder.castView(view, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    view = finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    target.img_super_brand_bac = finder.castView(view, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    view = finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    target.img_super_brand_store_icon = finder.castView(view, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    target.tv_super_brand_title = finder.castView(view, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    target.tv_super_brand_subtitle = finder.castView(view, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    target.linear_super_brand_goods_rec_base = finder.castView(view, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    // The goods RecyclerView is bound like the other views. HomeModuleSuperBrandVH later gives it
    // a layout manager, a decoration and an adapter in bindGoods.
    view = finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    target.recycler_super_bran_goods = finder.castView(view, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder holds no view references, and its bind methods would meet null fields
    // unless bind runs again first.
    target.linear_home_modules_super_brand_base = null;
    target.linear_super_brand_bac = null;
    target.img_super_brand_bac = null;
    target.img_super_brand_store_icon = null;
    target.tv_super_brand_title = null;
    target.tv_super_brand_subtitle = null;
    target.linear_super_brand_goods_rec_base = null;
    target.recycler_super_bran_goods = null;
  }
}

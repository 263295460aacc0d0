/*
 * Connects the four @Bind fields of HomeModuleRecommendTitleNewVH to their views. bind looks each
 * id up in source and casts the view into the target's field. unbind sets the same four fields
 * back to null, so the holder stops referring to the views.
 */
package com.miroza.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends com.miroza.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is not found in
    // source, so every one of these ids must exist in the row layout. castView then casts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
    target.linear_home_modules_recommend_title_base = finder.castView(view, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
    view = finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    target.tv_home_modules_recommend_title = finder.castView(view, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
    target.tv_modules_home_recommend_title_total_hold = finder.castView(view, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
    view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
    target.tv_modules_home_recommend_title_total = finder.castView(view, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any later access to these views through the holder finds null.
    target.linear_home_modules_recommend_title_base = null;
    target.tv_home_modules_recommend_title = null;
    target.tv_modules_home_recommend_title_total_hold = null;
    target.tv_modules_home_recommend_title_total = null;
  }
}

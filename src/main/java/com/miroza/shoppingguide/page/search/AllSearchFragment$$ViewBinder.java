/*
 * Connects the search fragment's six view fields to views in its layout and later clears them.
 * bind looks up each view by resource id in the given source and casts it to the field's declared
 * type. unbind sets the same six fields back to null, so any use of them after unbinding sees
 * null.
 */
package com.miroza.shoppingguide.page.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class AllSearchFragment$$ViewBinder<T extends com.miroza.shoppingguide.page.search.AllSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // findRequiredView fails, using the quoted field description, when the id is absent from the
    // source, and castView fails when the view's type does not fit the field, so a layout change
    // that drops or retypes one of these ids breaks bind at once.
    target.linear_left_back = finder.castView(
        finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
    target.linearSearchEditBac = finder.castView(
        finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'"), R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    target.edtSearchKeyword = finder.castView(
        finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'"), R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    target.linearSearchTvBac = finder.castView(
        finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    target.tvSearchKeyword = finder.castView(
        finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'"), R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    target.linearRightIconSearchAll = finder.castView(
        finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'"), R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, in the same order, so the fragment stops holding
    // views that belong to a destroyed layout.
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearchAll = null;
  }
}

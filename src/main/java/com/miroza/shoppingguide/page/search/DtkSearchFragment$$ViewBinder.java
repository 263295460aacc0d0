/*
 * Connects the search fragment's nineteen view fields to views in its layout and later clears
 * them. bind resolves each field by resource id and casts it to the field's type. The views fall
 * into the top search bar, the suggestion list, and the hot, category and history groups with
 * their clear button. unbind nulls the same nineteen fields.
 */
package com.miroza.shoppingguide.page.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class DtkSearchFragment$$ViewBinder<T extends com.miroza.shoppingguide.page.search.DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // These first six lookups fill the top bar: back button, bar background, editable input,
    // read-only keyword display with its text, and search icon. Each id is passed twice: once to
    // find the view and once so a failed cast can report which id it was.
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
    target.linearRightIconSearch = finder.castView(
        finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'"), R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
    // The container and ListView for suggested keywords.
    target.layout_search_word_relative = finder.castView(
        finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'"), R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    target.list_relative_search_word = finder.castView(
        finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'"), R.id.list_relative_search_word, "field 'list_relative_search_word'");
    // From here on, the views fill the scrolling area that holds the hot words, the categories and
    // the search history.
    target.searchHistoryScrollview = finder.castView(
        finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'"), R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    // Each of the three groups is bound as a container, a title TextView and a TagFlowLayout for
    // its tags, in the order hot, category, history.
    target.linearHotList = finder.castView(
        finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'"), R.id.linear_hot_list, "field 'linearHotList'");
    target.tvSearchHot = finder.castView(
        finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'"), R.id.tv_search_hot, "field 'tvSearchHot'");
    target.flowlayoutSearchHot = finder.castView(
        finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'"), R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    target.linearCategoryList = finder.castView(
        finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'"), R.id.linear_category_list, "field 'linearCategoryList'");
    target.tvSearchCategory = finder.castView(
        finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'"), R.id.tv_search_category, "field 'tvSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(
        finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'"), R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    target.linearHistoryList = finder.castView(
        finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'"), R.id.linear_history_list, "field 'linearHistoryList'");
    target.tvSearchHistory = finder.castView(
        finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'"), R.id.tv_search_history, "field 'tvSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(
        finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'"), R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    // A missing or wrongly typed view for any of the nineteen fields makes bind fail at this
    // point, before the fragment can use the view.
    target.linearClearHistory = finder.castView(
        finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'"), R.id.linear_clear_history, "field 'linearClearHistory'");
  }

  @Override
  public void unbind(T target) {
    // Clears all nineteen fields set in bind, in the same order, so the fragment keeps no
    // reference to views of a destroyed layout.
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}

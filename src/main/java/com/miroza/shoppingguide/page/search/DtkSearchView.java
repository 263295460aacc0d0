/*
 * Exposes to the in-app search presenter the search bar, the hot-word, hot-category and history
 * blocks with their tag layouts, the clear-history control and the suggestion list.
 */
package com.miroza.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miroza.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The in-app search page as its presenter sees it.
 */
public interface DtkSearchView {

    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    /**
     * Each of these three tag layouts sits inside its matching block above, and the presenter
     * hides a block when its list is empty.
     */
    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    /**
     * The suggestion container; the presenter hides it when text is cleared, when a search starts
     * or when no suggestions come back.
     */
    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    String getSearchKeyword();
}

/*
 * Gives the all-goods search presenter the host activity, the search bar's views and the typed
 * keyword, which are the only page parts it uses.
 */
package com.miroza.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miroza.shoppingguide.ui.widget.CleanableEditText;

/**
 * The all-goods search page as its presenter sees it.
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();

    String getSearchKeyword();
}

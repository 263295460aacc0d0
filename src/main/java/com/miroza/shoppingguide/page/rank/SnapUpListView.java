/*
 * Lists the views and values a ranking list screen exposes: layout manager, list, refresh layout,
 * empty, loading, error and reload views, the floating counter and to-top views, host activity and
 * category id.
 */
package com.miroza.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatButton();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getCid();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyView();

    LinearLayout getNumLayout();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

}

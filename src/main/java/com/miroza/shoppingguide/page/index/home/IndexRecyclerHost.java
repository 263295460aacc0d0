package com.miroza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Views that a recycler-based index screen exposes. reloadHome is its only action.
 */
public interface IndexRecyclerHost {
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    void reloadHome();

    GridLayoutManager getGridLayoutManager();

    View getCutLineView();

    Activity getHostActivity();

    LinearLayout getLinearErrorReload();

    /** The page is the one the pager shows. */
    boolean getUserVisibleHint();
}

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
 * Views that a recycler-based index screen exposes. resetScroll is its only action.
 */
public interface IndexRecyclerHost {
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getTopLinearLayout();

    TextView getTvTitle();

    TextView getTvSubtitle();

    LinearLayout getBottomLinearLayout();

    void resetScroll();

    GridLayoutManager getGridLayoutManager();

    View getCutLineView();

    Activity getHostActivity();

    LinearLayout getLinearErrorReload();

    /** The page is the one the pager shows. */
    boolean getUserVisibleHint();
}

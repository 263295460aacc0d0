package com.miroza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.miroza.shoppingguide.model.RushBuyRoundBean;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What a ddq list page exposes. Implementations may return views they do not own: the fragment
 * hands out the host page's shared float button, coordinator and app bar views.
 */
public interface IndexDdqNewListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    RushBuyRoundBean getRushBuyRound();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getEmptyBaseLayout();
    RelativeLayout getFloatButton();
    LinearLayout getNumLayout();
    LinearLayout getToTopLayout();
    CoordinatorLayout getCoordinatorLayout();
    AppBarLayout getAppBarLayout();

    LinearLayout getErrorLayout();
    LinearLayout getLoadingLayout();
    Button getRetryButton();
    /** The round is the one the pager shows. */
    boolean getUserVisibleHint();
}

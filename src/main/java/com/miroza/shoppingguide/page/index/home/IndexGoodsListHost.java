/*
 * Interface of getters for the parts of a goods list screen: its recycler, swipe-to-load and grid
 * layout manager, the floating button area with its current/total count texts and back-to-top
 * layout, the error/reload and loading layouts, the reload button, the order-by view, the cut line
 * view, the category id and the host activity, so code holding it can drive that screen without
 * knowing the concrete class.
 */
package com.miroza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.miroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListHost {

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    String getCategoryId();

    GoodsListOrderByView getOrderByView();

    Button getErrorReloadButton();

    Activity getHostActivity();

    View getCutLineView();
}

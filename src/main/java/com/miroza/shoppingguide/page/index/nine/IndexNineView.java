/*
 * Gives the presenter the 9.9 page's host activity, the fragment manager for its pager, and its
 * views: the navigation list, the tab strip with its indicator base, the pager, the
 * pull-to-refresh layout, and the loading and error layouts with the error layout's reload button.
 */
package com.miroza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by IndexNineNewFragment and passed to IndexNineNewPresenter: the views of the 9.9
 * page that the presenter fills.
 */
public interface IndexNineView {
    Activity getHostActivity();

    FragmentManager getPagerFragmentManager();

    RecyclerView getNavigationRecycler();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}

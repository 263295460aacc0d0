package com.miroza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Contract a ddq container page fulfils, exposing its activity, view pager, indicator, empty,
 * error and loading layouts and retry button.
 */
public interface IndexDdqContainerView{

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    HackyViewPager getViewPager() ;

    RecyclerIndicatorView getIndicatorView();

    RelativeLayout getEmptyLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton() ;

}

package com.miroza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miroza.shoppingguide.ui.widget.DragFloatView;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.MyGridView;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by IndexHomeFragment and passed to IndexHomePresenter. The fragment returns its
 * views here; the static ones refer to the latest inflateViews.
 */
public interface IndexHomeViews {
    MyGridView getGridTodayDeployPop();

    TextView getTvTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();

    Activity getHostActivity();

    FragmentManager getPagerFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();

}

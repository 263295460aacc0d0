/*
 * Exposes the host activity, its view pager and its tab layout; SnapUpNewActivity implements it
 * and hands itself to its presenter.
 */
package com.miroza.shoppingguide.page.rank;

import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

}

/*
 * Lets the favourites presenter reach the page's views without knowing the page class. The getters
 * cover the goods list and its swipe layout, the not-signed-in, loading and error layouts, and the
 * manage bar. The manage bar has two checkbox groups, each with a reminder, a count between two
 * bracket texts, and a delete control.
 */
package com.miroza.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites page as its presenter sees it: the page's views, which the presenter fills and
 * shows or hides.
 */
public interface CollectView {

    Activity getHostActivity();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearLoading();

    TextView getLoadingMessage();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getCollectManage();

    TextView getTvCollectManage();

    LinearLayout getAllBase();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getCollectAllBracket1();

    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getInvalidBase();

    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    TextView getCollectInvalidRemind();

    TextView getCollectInvalidBracket1();

    TextView getCollectInvalidNum();

    TextView getCollectInvalidBracket2();

    LinearLayout getCollectDelete();
}

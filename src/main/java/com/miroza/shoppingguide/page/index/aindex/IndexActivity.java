package com.miroza.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.cache.local.CategoryIdStore;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.miroza.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.miroza.shoppingguide.page.index.home.IndexHomeFragment;
import com.miroza.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The app's start: a bottom tab bar and a container that holds the tab pages, one shown at a
 * time. A tab's page is made the first time its tab is chosen.
 */
public class IndexActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_DDQ = 1;
    public static final int TAB_NINE = 2;
    public static final int TAB_COLLECT = 3;
    /** Opened with this extra (a category id), the home pager moves to that category's page. */
    public static final String INTENT_CATEGORY_ID = "intent_category_id";

    /** Set when opened with a category id; the home page clears it once it has moved there. */
    public static boolean needJumpClassify = false;

    private static final int[] TAB_VIEW_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_nine, R.id.tv_index_tab_collect};

    private final Fragment[] tabPages = new Fragment[TAB_VIEW_IDS.length];
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showTab(TAB_HOME);
    }

    @Override
    protected void initData() {
        String categoryId = mIntent.getStringExtra(INTENT_CATEGORY_ID);
        if (categoryId != null) {
            CategoryIdStore.setCurrentCid(categoryId);
            needJumpClassify = true;
        }
    }

    @Override
    protected void initListener() {
        for (int id : TAB_VIEW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            if (TAB_VIEW_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the page of a tab and hides the one shown before. */
    public void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        Fragment page = tabPages[tab];
        if (page == null) {
            page = createTabPage(tab);
            if (page == null) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabPages[currentTab] != null) {
            transaction.hide(tabPages[currentTab]);
        }
        if (tabPages[tab] == null) {
            tabPages[tab] = page;
            transaction.add(R.id.frame_index_content, page);
        } else {
            transaction.show(page);
        }
        transaction.commitNow();
        currentTab = tab;
        refreshTopBar();
    }

    /** Shows the tab bar again. */
    public void resetHeader() {
        findViewById(R.id.linear_index_tab_bar).setVisibility(View.VISIBLE);
    }

    /** Marks the shown tab in the tab bar. */
    public void refreshTopBar() {
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            findViewById(TAB_VIEW_IDS[i]).setSelected(i == currentTab);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (currentTab) {
            // Each tab's page that answers keys itself joins here.
            case TAB_HOME:
                return IndexHomeFragment.handleBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
            case TAB_DDQ:
                // The flash-sale page takes every key but back, which goes on as before.
                return IndexDdqNewFragment.isNotBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
            case TAB_NINE:
                // The 9.9 page takes every key but back, which goes on to leave the app.
                return IndexNineNewFragment.isNotBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private Fragment createTabPage(int tab) {
        switch (tab) {
            // Each tab's page joins here.
            case TAB_HOME:
                return IndexHomeFragment.newInstance("index_home");
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("ddq");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(getString(R.string.index_tab_collect));
            default:
                return null;
        }
    }
}

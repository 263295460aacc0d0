package com.miroza.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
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
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            findViewById(TAB_VIEW_IDS[i]).setSelected(i == tab);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (currentTab) {
            // Each tab's page that answers keys itself joins here.
            case TAB_DDQ:
                // The flash-sale page takes every key but back, which goes on as before.
                return IndexDdqNewFragment.isBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private Fragment createTabPage(int tab) {
        switch (tab) {
            // Each tab's page joins here.
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("ddq");
            default:
                return null;
        }
    }
}

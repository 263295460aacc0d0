package com.miroza.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The search page: pages the in-app search and the all-goods search.
 */
public class SearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}

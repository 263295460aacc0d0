package com.miroza.shoppingguide.page.detail;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The goods detail page, opened by GoodsDetailJumper with an IntentGoodsDetailBean.
 */
public class GoodsDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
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

package com.miroza.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout, binds the views, keeps the starting intent,
 * then runs initPresenter, initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mIntent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();
}

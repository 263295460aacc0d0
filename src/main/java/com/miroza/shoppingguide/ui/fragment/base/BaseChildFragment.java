package com.miroza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab pages of the main activity, which shows one tab page and hides the others.
 * A page is visible while it is resumed and not hidden.
 */
public abstract class BaseChildFragment extends Fragment {

    /** The activity the tab pages are attached to. */
    protected static Activity hostActivity;
    protected View rootView;
    protected boolean isVisibleToUser;
    /** The views are ready. */
    protected boolean isPrepared;
    /** A visible pass has started (before onFirstVisible and onVisible run) and has not ended yet. */
    protected boolean isPageShown;
    protected boolean isDataLoaded;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    public Context getActivityContext() {
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        initPresenter();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setPageVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setPageVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setPageVisible(!hidden && isResumed());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void setPageVisible(boolean visible) {
        if (visible == isVisibleToUser || !isPrepared) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            isPageShown = true;
            lazyLoad();
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            }
            onVisible();
        } else {
            onInvisible();
            isPageShown = false;
        }
    }

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }
}

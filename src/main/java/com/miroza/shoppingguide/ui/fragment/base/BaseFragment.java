package com.miroza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages that live in a ViewPager. The pager's user-visible hint drives the page's
 * visibility; a page that no pager drives counts as visible.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    /** The page is the selected one. */
    protected boolean isVisible;
    /** The views are ready. */
    protected boolean isPrepared;
    /** A visible pass has started (before onFirstVisible and onVisible run) and has not ended yet. */
    protected boolean isPageShown;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isVisible = getUserVisibleHint();
        isPrepared = true;
        initPresenter();
        initView();
        if (isVisible) {
            becameVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == isVisible) {
            return;
        }
        isVisible = isVisibleToUser;
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            becameVisible();
            lazyLoad();
        } else {
            onInvisible();
            isPageShown = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void becameVisible() {
        isPageShown = true;
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstVisible();
        }
        onVisible();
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

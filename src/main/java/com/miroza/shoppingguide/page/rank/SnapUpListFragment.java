/*
 * Shows one ranking list as a vertical RecyclerView inside a SwipeToLoadLayout, with its category
 * id read from the arguments that newInstance writes. Views are bound with ButterKnife in
 * onCreateView and released in onDestroyView. initView sets up the layout manager and spacing,
 * marks the fragment prepared and calls lazyLoad. lazyLoad acts only when the fragment is both
 * visible and prepared: the first time, it builds the list and loads data through the presenter;
 * after that, it passes the first visible position instead. The SnapUpListView getters hand out
 * the fragment's own views and the floating counter and to-top views that SnapUpNewActivity holds
 * statically.
 */
package com.miroza.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.miroza.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 排行榜—列表 fragment
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SnapUpListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;// 商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;// 刷新结构
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;// 异常界面图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;// 异常界面描述
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;// 重试按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;// 异常界面结构
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载数据loading
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Shared by every instance of this class: onResume sets it to 1 and onPause back to 0, so it
     * reflects whichever instance changed state last.
     */
    public static int visibleState = 0;
    /**
     * Stays -1 until inflateViews reads the argument. If the "cid" argument is absent, getInt yields
     * 0 instead.
     */
    private int cid = -1;// 分类 ID

    //====================== 线性 Linear 布局管理器 ======================
    private LinearLayoutManager layoutManager;
    /**
     * Created in initPresenter with this fragment as its view; lazyLoad and onRefresh both call
     * into it, so it must exist before either of them runs.
     */
    private SnapUpListPresenter presenter;
    SnapUpNewActivity activity = new SnapUpNewActivity();// 仅用于访问静态的悬浮按钮视图
    private int counter = 0;

    /**
     * cid is stored as a boxed Integer through putSerializable. inflateViews reads it back with
     * getInt, which accepts that Integer.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);// 内部 arguments 调用
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isPrepared) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Both flags must be set, and isPrepared becomes true only in initView, so calls made
        // before the views exist do nothing.
        if (isVisible && isPrepared) {
            // Position 1 is set first. The first-load branch keeps it, and the other branch
            // replaces it with the first visible item.
            presenter.setPosition(1);
            // No adapter yet means the list was never filled. This branch builds the list and
            // requests data, and it is skipped entirely while mActivity is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                // findFirstVisibleItemPosition gives the adapter index of the topmost shown row,
                // or RecyclerView.NO_POSITION (-1) when none is shown; e.g. when scrolled so that
                // row 12 is at the top, 12 is passed.
                int curPositionInt = layoutManager.findFirstVisibleItemPosition();
                presenter.setPosition(curPositionInt);
            }
        }
    }

    @Override
    protected void initView() {

        //====================== 列表布局设置 ======================
        recyclerGoodsList.setHasFixedSize(true);// 设置是否可以确定列表的高度（启用此设置后，item 增加或删除不会影响列表的大小）
        //====================== 线性 Linear 布局管理器 ======================
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //====================== RecyclerView 增加自定义间隔 ======================
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5);
        recyclerGoodsList.addItemDecoration(itemDecoration);

        // Set before lazyLoad so that its guard can pass; whether loading starts still depends on
        // isVisible.
        isPrepared = true;
        lazyLoad();

        //====================== 刷新 ======================
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener is attached, but the pull gesture stays disabled, so it cannot trigger
        // onRefresh while refresh is off.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that super returned, so those fields are null until
        // this point; onDestroyView unbinds them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * This getter and the count and to-top getters return views held statically by
     * SnapUpNewActivity. They are null until that activity's onCreate has run.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return activity.getFloatButton();
    }

    @Override
    public TextView getCurrentNumText() {
        return activity.getNumCurrentText();
    }

    @Override
    public TextView getTotalNumText() {
        return activity.getNumTotalText();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isPrepared) {
            LogUtil.debug("SnapUpListFragment_onVisible---->" + cid);
        }

        // Records the page on every visible call, whether or not the fragment is prepared.
        PageEventUtil.trackPage(getContext(), "榜单");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        cid = getArguments().getInt("cid");// 分类 ID
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return cid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so getters such as getRecyclerView and getEmptyView
        // return null once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads through the presenter, passing a different code from the one the first load uses
        // in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getNumLayout() {
        return activity.getNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return activity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }
}

/*
 * Shows the featured goods on the home page as a two-column grid, with pull-to-refresh and an
 * error/reload panel, backed by a PickPresenter that reaches the views through the
 * IndexRecyclerHost getters. newInstance stores a page name that initView reads for page tracking.
 * initView then builds the grid, marks the fragment prepared and calls lazyLoad, which requests
 * the first page or, when an adapter already exists, sets the page from the first visible item.
 * Floating-button views and presenter resets go through static IndexHomeFragment methods. A
 * refresh also makes the hosting IndexActivity reset its header and top bar.
 */
package com.miroza.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;
import com.miroza.shoppingguide.page.index.home.presenter.BasePickPresenter;
import com.miroza.shoppingguide.page.index.home.presenter.PickPresenter;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页精选列表页面
 */
public class HomePickFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexRecyclerHost {
    /**
     * Read from the arguments in initView; it is null before then.
     */
    private String pageName;
    /**
     * Package-private so the generated ViewBinder in the same package can assign it.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //首页内容错误重新加载
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private GridLayoutManager layoutManager;
    private BasePickPresenter presenter;
    /**
     * isShowTop is true from onVisible or lazyLoad until onInvisible clears it.
     */
    private boolean isOtherBuyTimerStart = false, isShowTop = false;
    private boolean isLoaded = false;

    public static HomePickFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop
                + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop
                + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // The mActivity check comes before getApplicationContext. The end event uses "首页", the
        // same name as onVisible's start event, so the two pair up.
        if (isPageShown && mActivity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only while visible and after initView has set isPrepared. Each run resets the
        // page to 1 and sets the flags.
        if (isVisible && isPrepared) {
            //重置page
            presenter.setPage(1);
            isOtherBuyTimerStart = true;
            isLoaded = true;
            isShowTop = true;
            //初始化适配器
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.requestFirstPage();
            } else {
                presenter.setPage(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        //获取首页今日上新的页面名称
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);//会让recyclerView的大小固定不变。
        // Two columns, so each row holds two cells.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // The spacing value 5 is passed together with the application context.
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));

        // Set before lazyLoad so its guard lets the first load through.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached after the first load, so that load does not depend on
        // it.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its host. lazyLoad dereferences presenter, so this
        // must have run before initView.
        presenter = new PickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These getters call static methods, so the views come from IndexHomeFragment's
        // class-level state rather than from an instance held here.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getCutLineView();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void reloadHome() {
        // Delegates the reload to IndexHomeFragment's static resetPresenter.
        IndexHomeFragment.resetPresenter();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // All stat calls need the activity, so they are skipped while mActivity is null, and
        // isShowTop is then left unchanged.
        if (mActivity != null) {
            isShowTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            PageEventUtil.trackPage(getContext(), pageName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the page name is read in initView instead.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Refreshes the home presenter and the first page, then casts the host to IndexActivity.
        // This fragment must therefore be hosted by IndexActivity, or the cast throws
        // ClassCastException.
        IndexHomeFragment.refreshPresenter();
        presenter.requestFirstPage();
        IndexActivity activity = (IndexActivity) getActivity();
        activity.resetHeader();
        activity.refreshTopBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

}

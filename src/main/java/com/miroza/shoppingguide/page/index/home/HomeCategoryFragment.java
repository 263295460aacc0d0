/*
 * Shows one category's goods as a two-column grid, with pull-to-refresh, an order-by bar and error
 * and loading panels, and records page views while the page is visible. newInstance packs the
 * category id and name into the arguments, and inflateViews copies them into fields after
 * inflating the layout. initView sets up the grid, then triggers lazyLoad, which asks the
 * CategoryPresenter created in initPresenter to build its adapter and fetch data. The presenter
 * reads the views and the category id back through the IndexGoodsListHost getters, and the
 * floating-button views come from an IndexHomeFragment held in a field. onVisible and onInvisible
 * send paired page-start and page-end events to the stat services.
 */
package com.miroza.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.home.presenter.BaseCategoryPresenter;
import com.miroza.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页分类列表页面
 */
public class HomeCategoryFragment extends BaseFragment implements
        OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexGoodsListHost {

    /**
     * The bound fields are package-private because the generated ViewBinder in the same package
     * assigns them directly; making them private would break that binder.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    //内容错误布局及按钮
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    //加载loading
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initView. lazyLoad reads the first visible position from it, so initView must run
     * before a reload that finds an adapter already in place.
     */
    private GridLayoutManager layoutManager;
    private BaseCategoryPresenter presenter;
    /**
     * A separate IndexHomeFragment instance created along with this fragment; every
     * floating-button and cut-line getter below reads from it.
     */
    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();


    /**
     * Both stay "" when the matching argument is missing or empty, because inflateViews only
     * overwrites them with non-empty text.
     */
    private String categoryId = "";
    private String categoryName = "";

    /**
     * Arguments are stored as strings, so the numeric id becomes its decimal text (12 becomes
     * "12"). Concatenating with "" turns a null name into the text "null". inflateViews keeps that
     * text because it is not empty.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryIdForType) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryIdForType + "");
        bundle.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page-end events are sent only when the inherited isPageShown flag is set. The name
        // passed to StatService matches the one onVisible passes to onPageStart, which pairs the
        // two events.
        if (isPageShown) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Returns without doing anything until the page is visible and initView has marked it
        // prepared.
        if (isVisible && isPrepared) {
            //重置page
            presenter.setPage(1);
            // With no adapter this is the first load: build the adapter, fetch the first page,
            // then send request code 70002. Otherwise the list already holds items, and the page
            // set to 1 above is replaced by the first visible position; for example, if item 14 is
            // at the top, the page becomes 14.
            if (recyclerGoodsList.getAdapter() == null) {
                //初始化adapter
                presenter.initAdapter();
                presenter.requestFirstPage();
                presenter.requestData(70002);
            } else {
                presenter.setPage(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);//会让recyclerView的大小固定不变。
        // Two columns, so each row holds two goods cells.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Must be set before the lazyLoad call below, otherwise its guard skips the first load
        // while the page is already visible.
        isPrepared = true;

        //触发懒加载
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its host. lazyLoad dereferences presenter, so
        // initPresenter must have run before initView triggers it.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        // Returns "" until inflateViews has copied a non-empty id from the arguments.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }


    @Override
    public RelativeLayout getFloatBtnLayout() {
        return indexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout() {
        return indexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return indexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return indexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view (inflateViews sets rootView). Binding has to follow
        // it so the ViewBinder can find the ids in the inflated tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getToTopLayout() {
        return indexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    //内容错误信息布局的加载loading
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return indexHomeFragment.getCutLineView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // StatAgent gets the name with a "首页列表_" prefix, so the category "女装" is sent as
        // "首页列表_女装"; StatService and PageEventUtil get the bare category name.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageEventUtil.trackPage(getContext(), categoryName);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // getArguments returns null when no arguments were set, so this fragment has to be created
        // through newInstance. The locals shadow the fields, which is why the assignments use
        // this.
        String categoryId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(categoryId)) {
            this.categoryId = categoryId;
        }

        String categoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(categoryName)) {
            this.categoryName = categoryName;
        }
        // Logs the field values after the copy, so they show the "" default whenever an argument
        // was empty.
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + this.categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + this.categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, so host getters such as getRecyclerView return
        // null once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends its own request code, different from the one used for the first
        // load in lazyLoad.
        presenter.requestData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}

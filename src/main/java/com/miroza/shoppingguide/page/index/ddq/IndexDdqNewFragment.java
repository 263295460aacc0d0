/*
 * Hosts a tabbed page: a view pager with a recycler indicator above it, plus loading, error and
 * empty layouts that a presenter drives through the IndexDdqContainerView getters. inflateViews
 * builds the view tree and also stores the floating-button views, coordinator and app bar in
 * static fields so static getters can reach them; onCreateView then binds the annotated fields.
 * initView listens to app bar scrolling, marks the fragment prepared and calls lazyLoad, which
 * starts presenter.loadData once the page is both prepared and visible. Page statistics are
 * reported on visibility changes, and onDestroyView releases both the bound and the static views.
 */
package com.miroza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.miroza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.miroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment
        implements IndexDdqContainerView {

    //界面组件
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    //全局变量
    private static RelativeLayout relativeFloatBtn;
    /**
     * These are static, so each inflateViews call replaces them for every instance, and
     * onDestroyView clears them.
     */
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Latest offset from the listener added in initView; AppBarLayout reports 0 when fully
     * expanded and negative values as it collapses, e.g. -120 after 120 px of collapse. Being
     * static, it is shared by all instances and is not reset in onDestroyView.
     */
    public static int appBarOffset = 0;

    //Presenter
    private IndexDdqPresenter presenter;

    //获取组件方法
    public static RelativeLayout getRelativeFloatBtn() {
        // Null before inflateViews runs and again after onDestroyView, so callers of these static
        // getters must check for null.
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    //创建对象
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is kept in the arguments bundle under the key "tag", which the fragment
        // framework restores when it recreates the fragment.
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 实现接口方法
     */
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    /**
     * Presenter初始化
     */
    @Override
    public void initPresenter() {
        // lazyLoad calls presenter.loadData, so the presenter has to exist before lazyLoad's
        // checks can pass.
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Runs only once both flags are set, whether visibility or initView comes
        // second.
        if (isVisibleToUser && isPrepared) {
            try {
                // A pager that already has an adapter is treated as loaded, so becoming visible
                // again does not reload the data.
                if (viewpager != null && viewpager.getAdapter() == null)
                    presenter.loadData();
            } catch (Exception e) {
                // Any exception from the load is logged and swallowed; nothing is rethrown to the
                // caller.
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 数据统计
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity(), "咚咚抢");
        // The same page label goes to each tracker; StatAgent gets it prefixed with the class's
        // simple name and an underscore.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "咚咚抢");
        PageEventUtil.trackPage(getContext(), "咚咚抢");
    }

    /**
     * 数据统计
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Reports the page end only when isPageShown is set, keeping it paired with the start in
        // onVisible.
        if (isPageShown) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    /**
     * 产生界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the returned view is where the bound ids
        // are looked up; a missing id makes bind throw.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 滑动监听
     */
    @Override
    protected void initView() {
        // Uses the static appBarLayout, so inflateViews must already have run for this instance,
        // or this line throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
                appBarOffset = offset;
            }
        });
        // The flag is set before calling lazyLoad so that this call passes the check when the page
        // is already visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 创建界面布局
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // Each lookup yields null if the id is missing from the layout, and the cast throws
        // ClassCastException if the view has another type.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    /**
     * 回收资源
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the eight annotated fields.
        ButterKnife.unbind(this);
        // The static views let go of this view tree too.
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    /**
     * 获取空布局
     */
    @Override
    public RelativeLayout getEmptyLayout() {
        // The tab background layout serves as the empty-state view for the presenter.
        return relativeTabBac;
    }

    /**
     * 获取DdqViewPager
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    /**
     * 获取上下文
     */
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * 获取FragmentManager
     */
    @Override
    public FragmentManager getPageFragmentManager() {
        // The child manager nests the pager's page fragments under this fragment's lifecycle.
        return getChildFragmentManager();
    }

    /**
     * 获取指示器
     */
    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    /**
     * 拦截按键事件
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isNotBackKey;
        // Only KEYCODE_BACK yields false; every other key code yields true, and the event argument
        // is never read.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isNotBackKey = false;
        } else {
            isNotBackKey = true;
        }
        return isNotBackKey;
    }

    /**
     * 获取容器布局
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}

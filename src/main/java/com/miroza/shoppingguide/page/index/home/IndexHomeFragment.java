/*
 * Runs the home page: a pager of category pages with a tab strip, a pop-out grid that jumps to a
 * category, search and footprint buttons in the title bar, and floating buttons. Views come from
 * two places: inflateViews stores the pager, pop and float views in static fields, while
 * ButterKnife fills the @Bind fields in onCreateView through IndexHomeFragment$$ViewBinder.
 * initPresenter hands this fragment to IndexHomePresenter as IndexHomeViews, and initView then has
 * the presenter load top, page and float data before wiring click and page listeners, so it needs
 * the presenter, the static views and the bound views all in place. The static methods let code
 * outside an instance move the pager, close the pop on back or reload data.
 */
package com.miroza.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.cache.local.CategoryIdStore;
import com.miroza.shoppingguide.model.db.Today_Classify;
import com.miroza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;
import com.miroza.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.miroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.miroza.shoppingguide.ui.widget.DragFloatView;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.MyGridView;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.base.DensityUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * Home page fragment with the category pager and the pop-out category grid. Most views and the
 * presenter are static so that static methods and getters can reach them from other classes. They
 * always hold the views from the latest inflateViews and the presenter from the latest initPresenter.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {
    /**
     * Set on each selectTodayClassify call and cleared in onDestroyView; true only after a
     * requested jump has run.
     */
    public static boolean jumpToClassify = false;
    public static HackyViewPager viewPager;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static Animation rotateDeployAnim;
    private static Animation popAnim;
    private static Animation popLayoutDismissAnim;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * Only initView and toggleTodayPop write this. The deploy button reads it to choose whether
     * to open or close the pop.
     */
    private static int todayPopState; // 收起0 or 展开1
    private static LinearLayout linearTitleTodayNew;
    /**
     * Static methods that use it need initPresenter to have run first, since it starts out null.
     */
    private static IndexHomePresenter presenter;
    /**
     * Unlike most views here this is per instance, and it stays null until initView finds it in
     * the inflated tab layout.
     */
    private CustomTabLayout customTabLayout;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    public static View getCutLineView() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Reloads only the page data, leaving top and float data as they are.
     */
    public static void refreshPresenter() {
        presenter.loadPageData();
    }

    /**
     * Runs the loading steps of initView again but without initViewEvents, so listeners are not
     * wired a second time.
     */
    public static void resetPresenter() {
        presenter.initTopData();
        presenter.loadPageData();
        presenter.loadPageData();
        presenter.initFloatData();
    }

    /**
     * 选中当前分类对应的页
     */
    public static void selectTodayClassify() {
        // Jumps only when inflateViews has run and IndexActivity asked for it. The flag is cleared
        // below, so one request moves the pager once.
        jumpToClassify = layoutTodayPop != null && IndexActivity.needJumpClassify;
        if (jumpToClassify) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // Picks the index whose cid, turned into a string, equals the stored current cid; the
            // loop keeps the last match, and with no match or an empty list the page stays 0.
            // Example: cids 10, 20, 30 with current cid "20" give page 1; after onDestroyView
            // stores "-1", no such cid matches and page 0 is used.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String currentCid = CategoryIdStore.getCurrentCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    String cid = "" + todayClassifyList.get(i).getCid();
                    if (cid.equals(currentCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);

            // Cleared before moving, so a later call does nothing until IndexActivity sets the
            // flag again.
            IndexActivity.needJumpClassify = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 页面跳转tab
     */
    private void showPage(int position) {
        // The grid position or tab index is used as the pager page, so the grid's order must match
        // the pager's.
        toggleTodayPop(false);// 点击后隐藏展开dialog
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 关闭提示弹窗
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key while the pop is hidden, so the caller can go on
        // with its own back handling. Needs inflateViews to have run, since layoutTodayPop is read.
        boolean isHandled = true;
        // Any other key code returns true as well, so only the back key with the pop hidden is
        // left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                isHandled = false;
            }
        }
        return isHandled;
    }

    /**
     * Runs on every open of the pop from the deploy button: the presenter sets the grid up again
     * and the item listener is replaced, not stacked.
     */
    private void setupGridItemClick() {
        presenter.initClassifyGrid();
        // 类型dialog点击监听
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPage(position);
                // The choice closes the pop and hides the floating button area together.
                relativeFloatBtn.setVisibility(View.GONE); // dialog点击隐藏回顶部按钮
            }
        });
    }

    /**
     * 点击跳转搜索界面
     */
    private void openSearch() {
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);// 点击后隐藏展开dialog
        presenter.openSearchPage();
    }

    /**
     * 点击跳转足迹
     */
    private void openFootprint() {
        StatAgent.onEvent(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);// 点击后隐藏展开dialog
        // The intent is built from getActivityContext, but hostActivity starts it, so both must be
        // present.
        Intent footprintIntent = new Intent(getActivityContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(footprintIntent);
    }

    /**
     * @param listTag 列表标识
     */
    public static IndexHomeFragment newInstance(String listTag) {
        // The tag sits in the fragment arguments under the key "tag", which the system keeps when
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", listTag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 隐藏/显示弹窗type_dialog
     */
    private static void toggleTodayPop(boolean isShown) {
        if (isShown) {
            // The previous rotation is reset before a new one replaces it, so the arrow starts its
            // 0 to 180 turn from a clean state.
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            // 展开dialog
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            // 展示当前类型
            tvTodayChoseType.setVisibility(View.VISIBLE);

            // Marks the pop open, so the next deploy click closes it.
            todayPopState = 1;

            // hide float
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            if (layoutTodayPop.isShown()) {
                rotateDeployAnim.reset();
                rotateDeployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateDeployAnim);

                // 收起dialog
                popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);

                // 收起dialog监听器
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 收齐当前类型提示
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // Set to closed at once, not at animation end, so a deploy click during the
                // dismiss animation opens the pop again.
                todayPopState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as IndexHomeViews and reaches the views through the
        // getters below; the static field always holds the newest fragment's presenter.
        this.presenter = new IndexHomePresenter(this);
    }

    /**
     * Nothing loads lazily; data loading starts in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Starts the stat page and tracks the page view, then tells the listener, if one is set, that
     * the page is visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageEventUtil.trackPage(getActivityContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The stat page is ended only when the base class flags the page as shown, pairing with
        // the start in onVisible.
        if (isPageShown) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Called with true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isShown);
    }

    private IndexHomeFragment.VisibilityListener visibilityListener;

    @Override
    public MyGridView getGridTodayDeployPop() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Needs the tab and title views from ButterKnife, the static views from inflateViews, and the
     * presenter from initPresenter.
     */
    @Override
    protected void initView() {
        // 初始化顶部tab
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        // A negative offset of 28dp changes where the tab strip settles when it scrolls to the
        // selected tab.
        customTabLayout.setScrollOffset(-DensityUtil.dp2px(28d));


        // Top data, page data and float data load before the presenter wires its view events.
        presenter.initTopData();
        presenter.loadPageData();
        presenter.initFloatData();
        presenter.initViewEvents();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // 类型展开按钮点击监听
        todayPopState = 0;

        // Both the close view and the pop layout itself close the pop on click.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);// dialog_close
            }
        });

        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateDeployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);

                // The choice comes from todayPopState, not from the layout's visibility, so that
                // field must follow every open and close.
                if (todayPopState == 0) {
                    setupGridItemClick();
                    toggleTodayPop(true);
                } else if (todayPopState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // viewpager监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // 今日上新字体颜色
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }

            }
        });

        // 今日上新tab
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab strip is scrolled back to its start before the pager moves to page 0.
                customTabLayout.scrollTo(0, 0);
                showPage(0);
            }
        });


    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call overwrites the static fields, so static getters and methods then refer to this
        // instance's views.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the @Bind fields are cleared; the static views keep referring to this view until
        // the next inflateViews.
        ButterKnife.unbind(this);
        // Resetting the stored cid to "-1" and clearing the flag means a later jump computes its
        // page afresh instead of using this view's state.
        CategoryIdStore.setCurrentCid("-1");
        jumpToClassify = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View view) {
        // Only the search background and footprint views use this listener (set in initView);
        // other IDs fall through and do nothing.
        switch (view.getId()) {
            case R.id.linear_title_search_bac:  // 点击搜索
                openSearch();
                break;
            case R.id.linear_title_foot:        // 点击足迹
                openFootprint();
                break;
        }
    }

}

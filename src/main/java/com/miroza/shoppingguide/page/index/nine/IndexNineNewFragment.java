/*
 * Hosts a page with a top navigation list, a tab strip and a pager, and hands all data work to an
 * IndexNineNewPresenter that reaches the views through the IndexNineView getters. inflateViews
 * builds rootView and stores the swipe, coordinator and app-bar views in static fields, and
 * onCreateView binds the @Bind fields on the view returned by the base class. initView, which
 * needs both, adds the tab layout, ties pull-to-refresh to the app bar's offset, marks the
 * fragment prepared and calls lazyLoad. lazyLoad asks for data only when the fragment is visible,
 * prepared and the pager has no adapter yet. onDestroyView unbinds the fields and nulls the static
 * views.
 */
package com.miroza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.miroza.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.miroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 功能描述: 首页九块九板块
 * 
 * 
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

	/**
	 * These fields are filled by ButterKnife.bind in onCreateView through the generated
	 * ViewBinder; they are null before that call and again after unbind.
	 */
	@Bind(R.id.recycler_nine_new_top_navigation)
	RecyclerView recyclerNineNewNavigation;
	@Bind(R.id.tab)
	FrameLayout indicatorBase;
	@Bind(R.id.viewpager)
	HackyViewPager viewpager;
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;

	
	@Bind(R.id.image_error_reminder)
	ImageView imageErrorReminder;
	@Bind(R.id.tv_error_reminder)
	TextView tvErrorReminder;
	@Bind(R.id.btn_error_reload)
	Button btnErrorReload;
	@Bind(R.id.linear_error_reload)
	LinearLayout linearErrorReload;
	/**
	 * These views live in static fields shared by every instance. Whichever fragment last ran
	 * inflateViews or initView overwrites them, and the static getters return that
	 * fragment's views until onDestroyView clears them.
	 */
	public static SwipeToLoadLayout swipeToLoadLayout;

	private static RelativeLayout floatBtnLayout;
	private static LinearLayout floatNumLayout;
	private static LinearLayout floatToTopLayout;
	private static TextView currentNumText;
	private static TextView totalNumText;

	public static CoordinatorLayout coordinatorLayout;
	public static AppBarLayout appBarLayout;
	private CustomTabLayout tabLayout;
	/**
	 * Updated by the offset listener set up in initView; it starts at 0, which is also the value
	 * it holds while the app bar is fully expanded, and goes negative as the bar collapses.
	 */
	public static int verticalOffset = 0;
	/**
	 * Created in initPresenter; lazyLoad and onRefresh both call it, so it must exist before
	 * either runs.
	 */
	IndexNinePresenter presenter;

	public static LinearLayout getFloatNumLayout() {
		return floatNumLayout;
	}

	public static RelativeLayout getFloatBtnLayout() {
		return floatBtnLayout;
	}

	public static LinearLayout getFloatToTopLayout() {
		return floatToTopLayout;
	}

	/**
	 * Returns true for every key but back; event is not read.
	 */
	public static boolean isNotBackKey(int keyCode, KeyEvent event) {
		return keyCode != KeyEvent.KEYCODE_BACK;
	}

	/**
	 * Puts tag into a new Bundle under the key "tag" and passes the bundle to setArguments before
	 * returning the fragment.
	 */
	public static IndexNineNewFragment newInstance(String tag) {
		Bundle args = new Bundle();
		args.putString("tag", tag);
		IndexNineNewFragment fragment = new IndexNineNewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onFirstVisible() {
		super.onFirstVisible();
	}

	@Override
	public void initPresenter() {
		presenter = new IndexNineNewPresenter(this);
	}

	@Override
	protected void lazyLoad() {
		// Both guards must pass: initView calls this right after setting isPrepared, and a call
		// made while the fragment is hidden does nothing.
		if (!isVisibleToUser)
			return;
		if (!isPrepared)
			return;
		try {
			// Data is requested only while the pager has no adapter, so once an adapter is set
			// later calls do nothing; an exception thrown here is caught and ignored.
			if (viewpager.getAdapter() == null)
				presenter.loadData(70002);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The page name is the class's simple name followed by an underscore and a fixed suffix.
		StatAgent.onPageStart(getClass().getSimpleName() + "_\u4e5d\u5757\u4e5d");
		// 9 + "块" gives "9块", and adding 9 gives "9块9", the name passed to the page tracker.
		PageEventUtil.trackPage(getContext(),9+"块" + 9);
	}


	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Page timing is ended only when isPageShown is true.
		if (isPageShown) {
			StatAgent.onPageEnd();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class supplies the view; binding it here sets the @Bind fields, and a missing
		// id makes bind throw rather than leave a field null.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public RecyclerView getNavigationRecycler() {
		return recyclerNineNewNavigation;
	}

	@Override
	public CustomTabLayout getTabLayout() {
		// Null until initView finds the tab layout inside indicatorBase.
		return tabLayout;
	}

	@Override
	public ViewPager getViewPager() {
		return viewpager;
	}

	@Override
	public LinearLayout getErrorReloadLayout() {
		return linearErrorReload;
	}

	/**
	 * Order matters. The indicator layout is inflated into indicatorBase before tabLayout is
	 * looked up inside it. swipeToLoadLayout and appBarLayout come from inflateViews, which
	 * must run first.
	 */
	@Override
	protected void initView() {
		// The layout is inflated with attachToRoot false so that it takes layout params from
		// indicatorBase, then added exactly once by addView.
		indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
		tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
		tabLayout.setTabTextSize(14f, 14f);
		tabLayout.setScrollOffset(5);
		// Refresh starts disabled; the offset listener below turns it on or off as the app bar
		// moves.
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setRefreshEnabled(false);
		// The floating-button views are looked up in rootView rather than bound, and stored in the
		// shared static fields.
		floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
		floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
		floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
		currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
		totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
				verticalOffset = offset;
				// pull-to-refresh only while the app bar is fully expanded
				if (verticalOffset >= 0) {
					swipeToLoadLayout.setRefreshEnabled(true);
				} else {
					swipeToLoadLayout.setRefreshEnabled(false);
				}
			}
		});
		// isPrepared is set only after every view is found, so lazyLoad cannot start a
		// load against missing views.
		isPrepared = true;
		lazyLoad();
	}

	@Override
	public Activity getHostActivity() {
		// Returns the hostActivity field held by the base class.
		return hostActivity;
	}

	@Override
	protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each call replaces the static fields, so they point at the views of the fragment that
		// inflated last.
		rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
		swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
		coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
		appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
	}

	@Override
	public FragmentManager getPagerFragmentManager() {
		// The child fragment manager keeps the pager's pages nested inside this fragment.
		return getChildFragmentManager();
	}

	/**
	 * Empty body: a click delivered here has no effect.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super.onDestroyView and nulls the bound fields through the ViewBinder's
		// unbind.
		ButterKnife.unbind(this);
		// The static views let go of this view tree too.
		swipeToLoadLayout = null;
		floatBtnLayout = null;
		floatNumLayout = floatToTopLayout = null;
		currentNumText = totalNumText = null;
		coordinatorLayout = null;
		appBarLayout = null;
	}

	@Override
	public void onRefresh() {
		// Reached only through the swipe layout, which has refresh enabled only while the app bar
		// is fully expanded.
		presenter.refresh();
	}

	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout() {
		return swipeToLoadLayout;
	}

	@Override
	public FrameLayout getIndicatorBase() {
		return indicatorBase;
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	@Override
	public Button getErrorReloadButton() {
		return btnErrorReload;
	}

	
}

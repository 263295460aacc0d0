/*
 * Shows the goods of one rush-buy round in a vertical list with pull-to-refresh, and leaves the
 * loading to a presenter that is given this fragment as its view. newInstance stores the round in
 * the arguments, and inflateViews reads it back. initView sets up the list, marks the fragment
 * prepared and calls lazyLoad, which starts the first load only when the page is visible and
 * prepared and has no adapter yet. A touch listener on the swipe layout expands the app bar of
 * IndexDdqNewFragment on downward drags before it lets refresh happen. Several getters hand out
 * views owned by that fragment.
 */
package com.miroza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.miroza.shoppingguide.model.RushBuyRoundBean;
import com.miroza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.miroza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,OnItemClickListener,
        IndexDdqNewListView{
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * 声明变量
     */
    private LinearLayoutManager layoutManager;
    private IndexDdqPresenter presenter;
    /**
     * Starts as an empty bean, so the checks on getRound_show have an object to call before
     * inflateViews replaces it with the round from the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int pendingPosition = 0;
    /**
     * Static, so every instance shares one value. onResume() sets it to 1 and onPause() sets it back to 0.
     */
    public static int visibleFlag = 0;
    /** 上一次触摸的坐标 */
    int lastTouchX = 0;
    /**
     * Both coordinates are set on each down and move event, so each delta is measured from the
     * previous event of the same gesture.
     */
    int lastTouchY = 0;

    /**
     * The round is stored under the "rushBuyRound" key, and inflateViews reads it with the same
     * key, so the two must match. A fragment built without this factory has no arguments for
     * inflateViews to read.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound){
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound",rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        if (isPageShown && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // initView sets isPrepared only after the layout manager exists, so layoutManager is
        // never null past this check.
        if (!this.isVisible || !this.isPrepared)
            return;
        // Position 1 is the default. When the adapter already exists, it is replaced by the first
        // visible row, so coming back to a list scrolled to row 12 passes 12 and loads nothing.
        presenter.setPosition(1);

        // A missing adapter means nothing has been shown yet. While mActivity is null the load is
        // skipped and the adapter stays unset, so a later lazyLoad tries again.
        if (recyclerGoodsList.getAdapter() == null) {
            if (mActivity != null) {
                presenter.initData();
                presenter.loadData(70004);
            }
        }else {
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }

    }


    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10018, 15));
        // Calling lazyLoad here covers a page that became visible before its views were ready,
        // because the earlier call returned at the isPrepared check.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

        //下拉刷新监听判断
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Raw values are screen coordinates, so the deltas stay comparable while the
                // layout shifts under the finger.
                int curTouchX=(int) event.getRawX();
                int curTouchY=(int) event.getRawY();

                switch (event.getAction()){

                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = curTouchX;
                        lastTouchY = curTouchY;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // For example, a move from raw Y 300 to 320 gives y = 20, which is a
                        // downward drag, and 320 becomes the base for the next move event.
                        int x=curTouchX-lastTouchX;
                        int y=curTouchY-lastTouchY;
                        lastTouchX = curTouchX;
                        lastTouchY = curTouchY;
                        // On a downward drag while the app bar offset is below 0, the bar is
                        // expanded with animation and refresh is disabled, so the pull opens the
                        // header first. At an offset of 0 or above, refresh is enabled again.
                        // Upward drags leave the refresh setting unchanged.
                        if (y>0){
                            //下拉
                            if (IndexDdqNewFragment.appBarOffset < 0){
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            }else{
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->"+ y);

                        break;


                }
                // Returning false leaves the event unconsumed, so the swipe layout still handles
                // the gesture itself.
                return false;
            }
        });


    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both call the presenter, so they rely on it having been created here
        // first.
        presenter = new IndexDdqPresenterImpl(this);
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
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }


    /**
     * This getter and the four after it return views from the static accessors of
     * IndexDdqNewFragment, not from this fragment's layout, so ButterKnife.unbind here does not
     * clear them.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Tracking needs both isPageShown and a non-null round_show value.
        if (isPageShown && rushBuyRound.getRound_show() != null) {
            PageEventUtil.trackPage(getContext(), "\u549a\u549a\u62a2");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the same presenter with a different code from the one
        // used by the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding needs the view returned by super, since the fields are looked up inside it. onDestroyView()
        // unbinds them again.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so rootView comes back unattached to
        // container.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list,container,false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all eight bound fields, so nothing may use them after this
        // point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 1;
    }
}

/*
 * Serves either the rounds container or one round's goods list, chosen by the constructor. The
 * container instance uses only loadData() and showRounds; the list instance uses initData,
 * loadData(int) and setPosition, and the other view field stays null. The rounds answer builds a
 * pager with one list page per round and moves to a running round. The goods answer fills the
 * adapter and stores the total for the floating button. That button is one view shared by the list
 * pages, so bindFloatButton attaches a new FloatButtonHelper whenever a list becomes the one
 * shown.
 */
package com.miroza.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.model.RushBuyRoundBean;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqContainerView;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.util.helper.FloatButtonHelper;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both views of the flash-sale page: the container (rounds pager and indicator) and a
 * round's list page (its goods, the shared floating button, pull-to-refresh).
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /**
     * Exactly one of these two is set, by the constructor that was used.
     */
    private IndexDdqContainerView containerView;
    private IndexDdqNewListView listView;
    private GoodsListAdapter adapter;
    /**
     * The total from the last goods answer, passed to the floating button. It is 0 before any
     * answer.
     */
    private int total;

    public IndexDdqPresenterImpl(IndexDdqContainerView containerView) {
        this.containerView = containerView;
    }

    public IndexDdqPresenterImpl(IndexDdqNewListView listView) {
        this.listView = listView;
    }

    @Override
    public void loadData() {
        // Also runs on retry, so the error layout is hidden again while loading.
        containerView.getLoadingLayout().setVisibility(View.VISIBLE);
        containerView.getErrorLayout().setVisibility(View.GONE);
        ContentClient.get(containerView.getHostActivity(), "ddq/rounds", null,
                new TypeToken<List<RushBuyRoundBean>>() {
                }.getType(), new ContentClient.Callback<List<RushBuyRoundBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<RushBuyRoundBean>> response) {
                        containerView.getLoadingLayout().setVisibility(View.GONE);
                        showRounds(response.getData());
                    }

                    @Override
                    public void onFailure(Exception error) {
                        LogUtil.error("IndexDdqPresenterImpl-rounds-->" + error);
                        containerView.getLoadingLayout().setVisibility(View.GONE);
                        containerView.getErrorLayout().setVisibility(View.VISIBLE);
                        // The retry listener is set again on each failure and reruns the same
                        // rounds load.
                        containerView.getRetryButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // With no rounds, the empty layout shows and the pager still gets an adapter with zero
        // pages.
        containerView.getEmptyLayout().setVisibility(rounds.isEmpty() ? View.VISIBLE : View.GONE);
        HackyViewPager pager = containerView.getViewPager();
        // The pager calls getItem only for pages it has not made yet. Each page is built from the
        // round captured at that index.
        pager.setAdapter(new FragmentPagerAdapter(containerView.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The loop does not stop at the first match, so the last running round wins. For statuses
        // [ended, running, upcoming], the pager lands on page 1. With none running, it stays where
        // setAdapter left it.
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == RushBuyRoundBean.STATUS_RUNNING) {
                pager.setCurrentItem(i, false);
            }
        }
        // The indicator is attached after the pager's page is chosen, with the same rounds list.
        containerView.getIndicatorView().setViewPager(pager, rounds);
    }

    @Override
    public void setPosition(int position) {
        // Does nothing before initData or while the list is empty, so the button stays hidden.
        if (adapter != null && adapter.getItemCount() > 0) {
            bindFloatButton();
            // The button shows once the first visible goods is past row 0.
            listView.getFloatButton().setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The floating button is shared by all list pages: it serves the list that is shown. */
    private void bindFloatButton() {
        View floatButton = listView.getFloatButton();
        // A new helper on each bind ties the shared button's number texts and to-top layout to
        // this page's recycler, with this page's total.
        new FloatButtonHelper(listView.getRecyclerView(), floatButton, listView.getNumLayout(),
                (TextView) floatButton.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatButton.findViewById(R.id.tv_float_btn_num_total),
                listView.getToTopLayout()).setTotal(total);
    }

    @Override
    public void initData() {
        // Must run before loadData(int), whose answer fills this adapter.
        adapter = new GoodsListAdapter(listView.getHostActivity());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailJumper.toGoodsDetail(listView.getHostActivity(), adapter.getItem(position));
            }
        });
        listView.getRecyclerView().setAdapter(adapter);
        // Hidden until setPosition reports a scrolled list.
        listView.getFloatButton().setVisibility(View.GONE);
        listView.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry counts as a first load, so the loading layout shows again.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // Only the first load (70004) shows the loading layout; a refresh (70001) relies on the
        // swipe spinner.
        if (code == 70004) {
            listView.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        listView.getErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // The round number of this page's round bean is sent as the round parameter.
        params.put("round", String.valueOf(listView.getRushBuyRound().getRound()));
        ContentClient.get(listView.getHostActivity(), "ddq/goods", params,
                new TypeToken<List<NormGoodsBean>>() {
                }.getType(), new ContentClient.Callback<List<NormGoodsBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                        // Views that are null mean the page's views are gone, so nothing is drawn.
                        if (listView.getLoadingLayout() == null) {
                            return; // the page's views are gone (paged away)
                        }
                        listView.getLoadingLayout().setVisibility(View.GONE);
                        listView.getSwipeLayout().setRefreshing(false);
                        // Stored before any bind, so the button shows the server's total rather
                        // than the list size.
                        total = response.getTotal();
                        adapter.setData(response.getData());
                        // The empty layout shows when the answer has no goods.
                        listView.getEmptyBaseLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // The shared button serves the round that is shown; this one takes it when shown.
                        if (listView.getUserVisibleHint()) {
                            bindFloatButton();
                        }
                    }

                    @Override
                    public void onFailure(Exception error) {
                        LogUtil.error("IndexDdqPresenterImpl-goods-->" + error);
                        if (listView.getLoadingLayout() == null) {
                            return;
                        }
                        listView.getLoadingLayout().setVisibility(View.GONE);
                        listView.getSwipeLayout().setRefreshing(false);
                        // The error layout's retry button was set in initData to rerun the first
                        // load.
                        listView.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}

/*
 * Requests the "nine/index" content and turns it into the fragment's pager, tab strip and
 * horizontal navigation row. loadData shows a loading or refresh state, clears the error layout
 * and issues one request. On success, show swaps in a fresh pager adapter built from that answer's
 * categories, keeps the selected tab where it still exists, and sets up the navigation row and tab
 * binding only on the first success. On failure the error layout appears and its reload button
 * starts a new non-refresh load. The categories field is shared between show and the navigation
 * taps, which look up a page by category id.
 */
package com.miroza.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.index.nine.IndexNineGoodsListFragment;
import com.miroza.shoppingguide.page.index.nine.IndexNineView;
import com.miroza.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.miroza.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the 9.9 page from the content server and fills the fragment's navigation row, tab strip
 * and pager (one goods page per category). A load (first or refresh) puts a new set of pages in
 * the pager, which then load their goods again.
 */
public class IndexNineNewPresenter implements IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Stays null until the first successful show; that null check is what makes the recycler
     * setup, its decoration and the tab binding happen once, while later loads only update them.
     */
    private NineNavigationAdapter navigationAdapter;
    /**
     * Replaced by each successful load and read by showCategory, so navigation taps always look up
     * pages in the latest answer's categories.
     */
    private List<NineIndexBean.CategoryBean> categories = new ArrayList<>();

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * Both the loading layout and the refresh spinner are cleared in each callback, so either kind
     * of load ends cleanly no matter which one started it.
     */
    @Override
    public void loadData(final int code) {
        // a refresh shows the pull-to-refresh state instead of the loading layout
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hidden at the start of every try, so a reload started from the error state does not
        // leave the error layout over the new content.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ContentClient.get(view.getHostActivity(), "nine/index", null, NineIndexBean.class,
                new ContentClient.Callback<NineIndexBean>() {
                    @Override
                    public void onSuccess(ApiResponse<NineIndexBean> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        show(response.getData());
                    }

                    @Override
                    public void onFailure(Exception error) {
                        LogUtil.error("IndexNineNewPresenter-loadData-->" + error);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // Set again on every failure; the new listener replaces the old one, so
                        // one tap starts exactly one reload.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 70002 is not the refresh code, so this retry shows the loading
                                // layout rather than the pull-to-refresh state.
                                loadData(70002);
                            }
                        });
                    }
                });
    }

    @Override
    public void refresh() {
        loadData(70001);
    }

    private void show(NineIndexBean data) {
        categories = data.getCategories();
        ViewPager viewPager = view.getViewPager();
        // Read before setAdapter, because a pager that gets a new adapter starts again at item 0;
        // this value lets the previous tab be selected again.
        int current = viewPager.getCurrentItem();
        viewPager.setAdapter(new FragmentStatePagerAdapter(view.getPagerFragmentManager()) {
            // Keeps the list this adapter was built with, so a later load that reassigns the field
            // cannot change the pages of an adapter that is still attached.
            final List<NineIndexBean.CategoryBean> pageCategories = categories;

            @Override
            public Fragment getItem(int position) {
                return IndexNineGoodsListFragment.newInstance(pageCategories.get(position).getId());
            }

            @Override
            public int getCount() {
                return pageCategories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageCategories.get(position).getName();
            }
        });
        // every page stays: a page that FragmentStatePagerAdapter drops and makes again gets back
        // its saved hint of not being shown, and would never load
        viewPager.setOffscreenPageLimit(Math.max(1, categories.size()));
        // Example: on tab 3, a refresh with 5 categories returns to tab 3; with only 2 categories,
        // 3 is not below 2, so the pager stays on tab 0.
        if (current < categories.size()) {
            viewPager.setCurrentItem(current, false);
        }
        // The decoration is added only here, so spacing does not build up over repeated loads.
        if (navigationAdapter == null) {
            RecyclerView navigation = view.getNavigationRecycler();
            navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
            navigation.addItemDecoration(new SpaceItemDecoration(view.getHostActivity(), 10010, 10));
            navigationAdapter = new NineNavigationAdapter(view.getHostActivity());
            navigationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Goes by the entry's category id rather than its position, because the
                    // navigation row and the tabs are separate lists with their own order.
                    showCategory(navigationAdapter.getItem(position).getCid());
                }
            });
            navigation.setAdapter(navigationAdapter);
            // Bound only after the pager has an adapter, so the strip can read the tab titles from
            // it.
            view.getTabLayout().setViewPager(viewPager);
        } else {
            // The strip is already bound to this pager; it just re-reads titles and count from the
            // new adapter.
            view.getTabLayout().notifyDataSetChanged();
        }
        // Runs on every success, including the first, so the row always matches the latest answer.
        navigationAdapter.setData(data.getNavigation());
    }

    /** Shows the page of the category that a navigation entry names. */
    private void showCategory(int cid) {
        // A linear scan over the current categories. With ids [3, 7, 9] and cid 7 the pager moves
        // to page 1. An unknown cid moves nothing, and if ids repeat, the last match wins because
        // the loop does not stop.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId() == cid) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }
}

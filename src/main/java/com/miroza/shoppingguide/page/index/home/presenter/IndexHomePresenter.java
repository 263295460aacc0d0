/*
 * Fills the home page: the search hint, the floating ad, the pop-out grid of page names, and the
 * pager with its tab strip. Each load is one ContentClient request, and each failure is logged;
 * only the category load shows the error layout when it fails. The category reply becomes the
 * shared static page list, with a pick page put first. The pager adapter, the tab strip and the
 * grid all read that list, so initClassifyGrid shows names only after loadPageData has succeeded.
 * The view gives the host activity once, at construction.
 */
package com.miroza.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.db.Today_Classify;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.index.home.HomeCategoryFragment;
import com.miroza.shoppingguide.page.index.home.HomePickFragment;
import com.miroza.shoppingguide.page.index.home.IndexHomeFragment;
import com.miroza.shoppingguide.page.index.home.IndexHomeViews;
import com.miroza.shoppingguide.page.search.SearchActivity;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home page: the search hint, the category pager (the pick list first, then one page per
 * category) with its tab strip and pop-out grid, and the floating ad.
 */
public class IndexHomePresenter {

    /** The pager's pages in order: the pick page, then the categories. */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeViews view;
    private final Activity activity;
    /**
     * Made on the first successful category load and reused after that, so later loads only tell
     * the pager and the tab strip that the list changed.
     */
    private PagesAdapter pagesAdapter;

    public IndexHomePresenter(IndexHomeViews view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    /** The search hint in the title bar. */
    public void initTopData() {
        // Sends no parameters; on failure the hint stays as it was.
        ContentClient.get(activity, "home/search_hint", null, String.class, new ContentClient.Callback<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                view.getTvTitleSearchDesc().setText(response.getData());
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("IndexHomePresenter-initTopData-->" + error);
            }
        });
    }

    /** The categories into the pager; the error layout, with its reload, when they cannot be had. */
    public void loadPageData() {
        ContentClient.get(activity, "home/category", null, new TypeToken<List<Today_Classify>>() {
        }.getType(), new ContentClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(ApiResponse<List<Today_Classify>> response) {
                List<Today_Classify> pages = new ArrayList<>();
                // The pick page is built here with cid 0 and the pick title, so the pager always
                // has it at position 0 whatever the server sends.
                pages.add(new Today_Classify(0, activity.getString(R.string.home_pick_title)));
                pages.addAll(response.getData());
                // The new list replaces the static one before the adapter is created or told of
                // the change, because getCount and getItem read it on each call.
                todayClassifyList = pages;
                view.getLinearErrorReload().setVisibility(View.GONE);
                if (pagesAdapter == null) {
                    pagesAdapter = new PagesAdapter(view.getPagerFragmentManager());
                    view.getViewPager().setAdapter(pagesAdapter);
                    // The tab strip takes its tabs from the pager, so it is bound only after the
                    // adapter is set.
                    view.getCustomTabLayout().setViewPager(view.getViewPager());
                } else {
                    pagesAdapter.notifyDataSetChanged();
                    view.getCustomTabLayout().notifyDataSetChanged();
                }
                // The fixed pick tab beside the strip stands for page 0.
                view.getCustomTabLayout().getTab(0).setVisibility(View.GONE);
                IndexHomeFragment.selectTodayClassify();
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("IndexHomePresenter-loadPageData-->" + error);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    /** The floating ad, shown when the server has one. */
    public void initFloatData() {
        ContentClient.get(activity, "home/float", null, new TypeToken<Map<String, String>>() {
        }.getType(), new ContentClient.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(ApiResponse<Map<String, String>> response) {
                // A null data map counts as no ad: pic is then null, and like an empty pic it
                // leaves the floating view as it was.
                String pic = response.getData() == null ? null : response.getData().get("pic");
                if (!TextUtils.isEmpty(pic)) {
                    view.getDragFloatView().setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(activity, pic, view.getImageFloatContent());
                }
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("IndexHomePresenter-initFloatData-->" + error);
            }
        });
    }

    /** The floating ad's close control and the error layout's reload button. */
    public void initViewEvents() {
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only hides the ad; a later initFloatData that gets a pic shows it again.
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexHomeFragment.resetPresenter();
            }
        });
    }

    /** The pop-out grid: the pages' names, in page order. */
    public void initClassifyGrid() {
        List<String> names = new ArrayList<>();
        // Reads the static list at call time. Before loadPageData succeeds, that is the empty
        // starting list and the grid has no names.
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        // Grid position i names pager page i, since both come from the same list in the same
        // order.
        view.getGridTodayDeployPop().setAdapter(new ArrayAdapter<>(activity, R.layout.item_home_classify_grid, names));
    }

    public void openSearchPage() {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /**
     * Static, so it reads the static page list rather than the presenter. getCount, getItem and
     * getPageTitle all index that list, so a position means the same page in each of them.
     */
    private static class PagesAdapter extends FragmentStatePagerAdapter {

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Today_Classify classify = todayClassifyList.get(position);
            // Position 0 is the pick page that loadPageData put first. Every other position is a
            // category fragment, given the page's name and cid.
            if (position == 0) {
                return HomePickFragment.newInstance(classify.getName());
            }
            return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
        }

        @Override
        public int getCount() {
            return todayClassifyList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return todayClassifyList.get(position).getName();
        }
    }
}

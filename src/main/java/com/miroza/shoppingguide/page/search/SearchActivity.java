/*
 * Hosts the two search pages in a pager with a tab strip: position 0 is the in-app search and
 * position 1 is the all-goods search. Before building the pager it initialises the keyword holder
 * and the search-word cache with this activity. The titles array sets both the page count and the
 * tab labels, and each fragment gets its title. Loading, listeners and clicks are left to the
 * fragments, so the lifecycle hooks here are empty.
 */
package com.miroza.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.data.cache.SearchWordCache;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.miroza.shoppingguide.util.helper.SearchKeywordHolder;

/**
 * The search page: pages the in-app search and the all-goods search, a tab for each.
 */
public class SearchActivity extends BaseActivity {

    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The all-goods page compares the clipboard's keyword with the one it last prompted for.
        SearchKeywordHolder.init(this);
        // Both are initialised before the pager exists, so neither fragment can run before they
        // are ready.
        SearchWordCache.init(this);
        viewPager = (HackyViewPager) findViewById(R.id.search_viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.search_tab_layout);
        // Its length sets the page count, and its order matches getItem: index 0 is the in-app
        // page and index 1 is the all-goods page.
        final String[] titles = {getString(R.string.search_tab_dtk), getString(R.string.search_tab_all)};
        // FragmentPagerAdapter keeps both fragments once made, so switching tabs does not rebuild
        // either search page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? DtkSearchFragment.newInstance(titles[0]) : AllSearchFragment.newInstance(titles[1]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Bound after setAdapter, so the strip builds its two tabs from getPageTitle.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}

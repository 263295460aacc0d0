/*
 * Requests the ranking category list once, in init. On success it puts one SnapUpListFragment page
 * per category in the activity's pager and binds the tab strip to it. A failure is only logged,
 * and the pager and tabs stay as they were. The adapter reads the answer's list directly, so page
 * count, titles and fragment ids all come from that one list.
 */
package com.miroza.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.rank.SnapUpActivityView;
import com.miroza.shoppingguide.page.rank.SnapUpListFragment;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 * Loads the ranking categories and gives each one a page (a SnapUpListFragment) and a tab.
 */
public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {

    /** A ranking category as the content server lists it. */
    static class RankCategory {
        /**
         * Passed to each page's fragment, which loads that category's goods.
         */
        int id;
        String name;
    }

    private final SnapUpActivityView view;

    public SnapUpActivityPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // An anonymous TypeToken subclass keeps the generic List<RankCategory> type, so the answer
        // is parsed into category objects rather than raw maps.
        ContentClient.get(view.getBaseActivity(), "rank/categories", null, new TypeToken<List<RankCategory>>() {
        }.getType(), new ContentClient.Callback<List<RankCategory>>() {
            @Override
            public void onSuccess(ApiResponse<List<RankCategory>> response) {
                setPages(response.getData());
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("SnapUpActivityPresenter_init--error-->" + error);
            }
        });
    }

    private void setPages(final List<RankCategory> categories) {
        HackyViewPager viewPager = view.getViewPager();
        // FragmentPagerAdapter keeps the fragments it makes in the activity's fragment manager, so
        // every page visited stays in memory.
        viewPager.setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SnapUpListFragment.newInstance(categories.get(position).id);
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).name;
            }
        });
        // Bound after the adapter is set, so the strip can build one tab per page from
        // getPageTitle.
        view.getTabLayout().setViewPager(viewPager);
    }
}

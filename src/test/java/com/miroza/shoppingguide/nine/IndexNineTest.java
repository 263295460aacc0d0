/*
 * Robolectric tests drive the nine tab of IndexActivity against the content server that the rule
 * provides. Each test builds the activity, clicks the nine tab and keeps the IndexNineNewFragment
 * it finds, then uses waitFor until the pager and the shown page's goods have loaded before it
 * asserts. shownList and shownGoods reach the goods list through the fragment's pager fragment
 * manager and return null until a page is visible and filled. layout gives a view a fixed size so
 * that its child rows exist before the tests click on them.
 */
package com.miroza.shoppingguide.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;
import com.miroza.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private IndexActivity activity;
    private IndexNineNewFragment nine;

    /**
     * If no IndexNineNewFragment is attached after the click, nine stays null and later calls
     * fail; if several match, the loop keeps the last one.
     */
    private void showNineTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof IndexNineNewFragment) {
                nine = (IndexNineNewFragment) page;
            }
        }
    }

    /** The goods list of the pager's shown page. */
    private RecyclerView shownList() {
        for (Fragment page : nine.getPagerFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive as well, so the user-visible hint picks the
            // page actually shown; the null checks skip empty slots and pages whose view is not
            // created yet.
            if (page != null && page.getUserVisibleHint() && page.getView() != null) {
                return (RecyclerView) page.getView().findViewById(R.id.nine_recycler_goods);
            }
        }
        return null;
    }

    /** The goods of the pager's shown page, once they have loaded. */
    private GoodsListAdapter shownGoods() {
        RecyclerView list = shownList();
        // Null both while no page is shown and while the shown list is still empty, so waitFor on
        // a non-null result waits for the load to finish.
        return list != null && list.getAdapter().getItemCount() > 0 ? (GoodsListAdapter) list.getAdapter() : null;
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so getChildAt would
     * return null without this; the size is fixed at exactly 480 by 800 pixels.
     */
    private void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void showsNavigationTabsAndNineGoodsPerCategory() {
        showNineTab();
        ContentServerRule.waitFor(() -> nine.getViewPager().getAdapter() != null && shownGoods() != null);
        // categories 1..6 have goods of 9.9 or less; 7 and 8 have none
        assertEquals(6, nine.getViewPager().getAdapter().getCount());
        assertEquals(6, nine.getTabLayout().getTabCount());
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        for (int i = 0; i < 6; i++) {
            // Tab i must move the pager to index i and show category i + 1; for example, tab 2
            // shows only goods with cid 3.
            nine.getTabLayout().getTab(i).performClick();
            ContentServerRule.waitFor(() -> shownGoods() != null);
            assertEquals(i, nine.getViewPager().getCurrentItem());
            GoodsListAdapter goods = shownGoods();
            assertEquals(3, goods.getItemCount());
            for (int g = 0; g < goods.getItemCount(); g++) {
                assertTrue(goods.getItem(g).getPrice() <= 9.9);
                assertEquals(i + 1, goods.getItem(g).getCid());
            }
        }
        // the second navigation entry names category 3, the third tab
        RecyclerView navigation = nine.getNavigationRecycler();
        assertEquals(4, navigation.getAdapter().getItemCount());
        // The navigation list needs a layout before its entry at position 1 exists as a child view
        // that can be clicked.
        layout(navigation);
        navigation.getChildAt(1).performClick();
        assertEquals(2, nine.getViewPager().getCurrentItem());
        // Checking for cid 3 makes sure the goods read next belong to the third tab and not to the
        // sixth page shown just before.
        ContentServerRule.waitFor(() -> shownGoods() != null && shownGoods().getItem(0).getCid() == 3);

        // a goods opens its detail
        String id = shownGoods().getItem(0).getId();
        RecyclerView list = shownList();
        layout(list);
        list.getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, and this call takes
        // that intent from the queue.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, ((IntentGoodsDetailBean) started.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS)).getId());
    }

    @Test
    public void pullToRefreshOnlyWhileExpandedLoadsAgain() {
        showNineTab();
        ContentServerRule.waitFor(() -> nine.getViewPager().getAdapter() != null && shownGoods() != null);
        View decor = activity.getWindow().getDecorView();
        // Collapsing without animation and then laying out the decor view lets the offset reach
        // the static verticalOffset, which must turn negative; while it does, pull to refresh is
        // switched off.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        layout(decor);
        assertTrue(IndexNineNewFragment.verticalOffset < 0);
        assertFalse(nine.getSwipeToLoadLayout().isRefreshEnabled());
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        layout(decor);
        assertTrue(nine.getSwipeToLoadLayout().isRefreshEnabled());

        // The adapter is kept so the refresh can be shown to install a new one.
        PagerAdapter before = nine.getViewPager().getAdapter();
        // a pull down on the list
        SwipeToLoadLayout swipe = nine.getSwipeToLoadLayout();
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            // Events come 50 ms apart at x 100, with y 300, 450, 600 and then 600, because min(3,
            // 2) is 2: a 300-pixel drag down, released where the last move ended.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, moves[i], 100, 300 + Math.min(i, 2) * 150, 0));
        }
        assertTrue(swipe.isRefreshing());
        ContentServerRule.waitFor(() -> !swipe.isRefreshing());
        assertNotSame(before, nine.getViewPager().getAdapter());
        ContentServerRule.waitFor(() -> shownGoods() != null);
    }

    @Test
    public void failedLoadShowsErrorAndReloads() {
        rule.server.setFailing(true);
        showNineTab();
        ContentServerRule.waitFor(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        // After a failed load the pager has no adapter at all.
        assertEquals(null, nine.getViewPager().getAdapter());

        rule.server.setFailing(false);
        nine.getErrorReloadButton().performClick();
        // The error layout hides as soon as the button is clicked, before the reload completes.
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        ContentServerRule.waitFor(() -> nine.getViewPager().getAdapter() != null && shownGoods() != null);
        assertEquals(6, nine.getTabLayout().getTabCount());
    }

    @Test
    public void theTabLetsGoOfItsViewsWithItsView() {
        showNineTab();
        ContentServerRule.waitFor(() -> nine.getViewPager().getAdapter() != null && shownGoods() != null);
        // commitNow removes the fragment synchronously, so its view is destroyed before the static
        // fields are checked.
        activity.getSupportFragmentManager().beginTransaction().remove(nine).commitNow();
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
    }

    @Test
    public void backKeyStillLeavesOnTheNineTab() {
        showNineTab();
        // A back press is a down and an up event, and together they must finish the activity even
        // while the nine tab is shown.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}

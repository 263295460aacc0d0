package com.miroza.shoppingguide.ddq;

import static com.miroza.shoppingguide.ContentServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.JsonArray;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.model.RushBuyRoundBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.miroza.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flash-sale tab of IndexActivity against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DdqTabTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private IndexActivity activity;
    private ViewPager pager;
    private RecyclerView indicator;

    /**
     * The views are looked up only after the tab click; tab() throws if no IndexDdqNewFragment is
     * attached by then.
     */
    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        pager = (ViewPager) tab().getView().findViewById(R.id.viewpager);
        indicator = (RecyclerView) tab().getView().findViewById(R.id.recycler_indicator);
    }

    /** The flash-sale tab's page (the home tab holds views with the same ids). */
    private Fragment tab() {
        // The page is found by type rather than by id, because the home tab holds views with the
        // same ids.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqNewFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no flash-sale tab");
    }

    private void waitForRounds() {
        // The adapter is set only once the rounds have arrived. settle then lets the pager lay out
        // its pages, so page(position) can find them.
        waitFor(() -> pager.getAdapter() != null);
        settle();
    }

    /** Lets frames (layout, scrolling) run. */
    private static void settle() {
        // idleFor advances the paused main looper by half a second, running delayed posts such as
        // scroll and animation frames due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private IndexDdqNewListFragment page(int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds a created page without going through the adapter.
        return (IndexDdqNewListFragment) tab().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private View entry(int position) {
        // The entry is scrolled into view first and the looper run, because
        // findViewHolderForAdapterPosition gives null for entries that are not laid out.
        indicator.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return indicator.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView loadedList(int position) {
        RecyclerView list = page(position).getRecyclerView();
        // Waits for the round's own goods request; an adapter with no items means the round is
        // still loading here.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void showingTheTabLoadsTheRoundsAndTheIndicatorFollowsThePager() {
        openTab();
        waitForRounds();
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, indicator.getAdapter().getItemCount());
        assertEquals(View.GONE, tab().getView().findViewById(R.id.relative_tab_bac).getVisibility());
        // The pager opens on the running round, and that round's indicator entry is selected.
        int running = pager.getCurrentItem();
        assertEquals(RushBuyRoundBean.STATUS_RUNNING, page(running).getRushBuyRound().getStatus());
        assertTrue(entry(running).isSelected());

        // Any round other than the running one; clicking its entry must move both the pager and
        // the selection.
        int other = running == 0 ? 1 : 0;
        entry(other).performClick();
        settle();
        assertEquals(other, pager.getCurrentItem());
        assertTrue(entry(other).isSelected());
        assertFalse(entry(running).isSelected());

        // Moving the pager directly must move the indicator's selection too.
        pager.setCurrentItem(2, false);
        settle();
        assertTrue(entry(2).isSelected());
        assertFalse(entry(other).isSelected());

        // Back on this tab finishes IndexActivity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRoundListsItsGoodsOpensTheirDetailAndRefreshes() {
        openTab();
        waitForRounds();
        pager.setCurrentItem(1, false);
        settle();
        RecyclerView list = loadedList(1);
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        assertEquals(13, adapter.getItemCount()); // all goods of round 2
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(2, adapter.getItem(i).getRound());
        }

        settle();
        // The click goes through GoodsDetailJumper, so the started intent carries the row's goods
        // under INTENT_GOODS with a matching id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) started.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS);
        assertEquals(adapter.getItem(0).getId(), goods.getId());

        // Emptying the adapter first means a count of 13 can only come back from the refresh's
        // answer. The spinner must stop once that answer arrives.
        adapter.setData(null);
        page(1).getSwipeLayout().setRefreshing(true);
        waitFor(() -> adapter.getItemCount() == 13);
        assertFalse(page(1).getSwipeLayout().isRefreshing());
    }

    @Test
    public void draggingDownWhileCollapsedExpandsTheAppBarInsteadOfRefreshing() {
        openTab();
        waitForRounds();
        pager.setCurrentItem(1, false); // a round with goods, whichever round runs
        settle();
        loadedList(1);
        // Collapses the app bar without animation; the static appBarOffset goes negative while the
        // bar is collapsed.
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        settle();
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);

        SwipeToLoadLayout swipe = page(1).getSwipeLayout();
        drag(swipe, -100); // an upward drag leaves the bar collapsed
        settle();
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);
        // With the list at its top, a downward pull must expand the bar back to offset 0 and not
        // start a refresh.
        page(1).getRecyclerView().scrollToPosition(0);
        drag(swipe, 100);
        assertFalse(swipe.isRefreshing());
        settle();
        assertEquals(0, IndexDdqNewFragment.appBarOffset);

        // With the bar expanded, the next pull refreshes the round again.
        GoodsListAdapter adapter = (GoodsListAdapter) page(1).getRecyclerView().getAdapter();
        // The adapter is emptied again, so getting back to 13 items proves that this second pull
        // refreshed.
        adapter.setData(null);
        drag(swipe, 100);
        waitFor(() -> adapter.getItemCount() == 13);
    }

    private static void drag(View view, int step) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The touch starts at y 300 and moves by step twice, then lifts where it stopped. For
            // example, step 100 gives down at 300, moves to 400 and 500, and up at 500.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, 300 + step * Math.min(i, 2), 0));
        }
    }

    @Test
    public void theTabLetsGoOfItsViewsWithItsView() {
        openTab();
        waitForRounds();
        // Removing the tab destroys its view, after which the fragment's static getters must give
        // null.
        activity.getSupportFragmentManager().beginTransaction().remove(tab()).commitNow();
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
    }

    @Test
    public void aDayWithoutRoundsShowsTheEmptyLayout() {
        // An empty "rounds" array in the "ddq" section gives a day with no rounds, so the empty
        // layout must show.
        rule.server.section("ddq").add("rounds", new JsonArray());
        openTab();
        waitForRounds();
        assertEquals(View.VISIBLE, tab().getView().findViewById(R.id.relative_tab_bac).getVisibility());
    }

    @Test
    public void aRefreshAnswerLeavesTheButtonToTheRoundShown() {
        openTab();
        waitForRounds();
        pager.setCurrentItem(2, false);
        settle();
        loadedList(2);
        pager.setCurrentItem(1, false);
        settle();
        loadedList(1);
        // Round 2 (index 1) starts a refresh, and the pager moves to index 2 before the answer
        // arrives. The button must keep showing 12, the total of the page now shown.
        page(1).getSwipeLayout().setRefreshing(true);
        pager.setCurrentItem(2, false);
        waitFor(() -> !page(1).getSwipeLayout().isRefreshing());
        assertEquals("12", ((TextView) tab().getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndReloadsAndAnEmptyRoundShowsTheEmptyView() {
        // While the server fails, the tab shows its error layout and sets no pager adapter. The
        // reload after recovery must hide the error layout again.
        rule.server.setFailing(true);
        openTab();
        View error = tab().getView().findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(null, pager.getAdapter());

        rule.server.setFailing(false);
        error.findViewById(R.id.btn_error_reload).performClick();
        waitForRounds();
        assertEquals(View.GONE, error.getVisibility());

        // The page at index 4 still gets an adapter, with zero items, and shows its empty layout.
        pager.setCurrentItem(4, false); // round 5 has no goods
        settle();
        IndexDdqNewListFragment empty = page(4);
        waitFor(() -> empty.getEmptyBaseLayout().getVisibility() == View.VISIBLE);
        assertNotNull(empty.getRecyclerView().getAdapter());
        assertEquals(0, empty.getRecyclerView().getAdapter().getItemCount());
    }
}

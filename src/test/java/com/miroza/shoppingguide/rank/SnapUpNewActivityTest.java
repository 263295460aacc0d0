/*
 * Robolectric tests exercise SnapUpNewActivity, a tabbed list of goods per category, against the
 * rule's content server. setUp opens it with a title extra and waits until the tab layout has been
 * filled from the server. page switches the pager without animation and waits until the fragment
 * at that index has hidden both its loading and error views and shows either goods or its empty
 * view. fragmentView finds a pager fragment by the tag that FragmentPagerAdapter gives it. The
 * tests cover tabs, sales order, the float button, empty and failed pages, and the back row.
 */
package com.miroza.shoppingguide.rank;

import static com.miroza.shoppingguide.ContentServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.rank.SnapUpListFragment;
import com.miroza.shoppingguide.page.rank.SnapUpNewActivity;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private SnapUpNewActivity activity;
    private CustomTabLayout tabs;

    @Before
    public void setUp() {
        // The test expects the title view to show exactly the string passed here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class).putExtra("intent_title", "热销榜");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        // The tabs arrive from the server, so no test may run before at least one exists.
        waitFor(() -> tabs.getTabCount() > 0);
    }

    /** The page at the index, once it has loaded (its list has goods or its empty view shows). */
    private View page(int index) {
        // Passing false skips the smooth scroll, so the pager lands on the index at once.
        activity.getViewPager().setCurrentItem(index, false);
        waitFor(() -> {
            View v = fragmentView(index);
            return v != null && v.findViewById(R.id.linear_loading).getVisibility() == View.GONE
                    && v.findViewById(R.id.linear_error_reload).getVisibility() == View.GONE
                    && (list(v).getAdapter() != null && list(v).getAdapter().getItemCount() > 0
                    || v.findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE);
        });
        return fragmentView(index);
    }

    private View fragmentView(int index) {
        Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return f == null ? null : f.getView();
    }

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.swipe_target);
    }

    @Test
    public void showsTitleTabsAndPages() {
        assertEquals("热销榜", ((TextView) activity.findViewById(R.id.tv_snap_up_new_title)).getText().toString());
        assertEquals(8, tabs.getTabCount());
        assertEquals("女装", tabs.getTab(0).getText().toString());
        assertEquals("运动", tabs.getTab(7).getText().toString());
        tabs.getTab(2).performClick();
        assertEquals(2, activity.getViewPager().getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2")
                instanceof SnapUpListFragment);
    }

    @Test
    public void listsCategoryBySalesAndOpensDetail() {
        // The page at index 1 lists category 2; within it, each item's sales may not exceed those
        // of the item before, and the first item has nothing to compare against.
        RecyclerView list = list(page(1));
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(2, adapter.getItem(i).getCid());
            assertTrue(i == 0 || adapter.getItem(i - 1).getSales() >= adapter.getItem(i).getSales());
        }
        int count = 0;
        // Every goods the server holds in category 2 must appear in the list, so the counts match.
        for (JsonObject g : rule.server.goods()) {
            count += g.get("cid").getAsInt() == 2 ? 1 : 0;
        }
        assertEquals(count, adapter.getItemCount());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(adapter.getItem(0).getId(),
                ((IntentGoodsDetailBean) next.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS)).getId());
    }

    @Test
    public void floatButtonCountsTheListedGoodsAndGoesToTop() {
        // The served data is changed before the page loads; deepCopy leaves goods 0 itself
        // untouched, and the ids "900" to "9014" keep the 15 copies distinct.
        JsonArray goods = rule.server.data().getAsJsonArray("goods");
        for (int i = 0; i < 15; i++) {
            JsonObject extra = goods.get(0).getAsJsonObject().deepCopy();
            extra.addProperty("id", "90" + i);
            extra.addProperty("cid", 2);
            goods.add(extra);
        }
        RecyclerView list = list(page(1));
        int total = list.getAdapter().getItemCount();
        // The 23 goods include the 15 added here; the first page shows 20 of them.
        assertEquals(20, total); // one page of the category's 23 goods
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatButton.getVisibility());
        // While the list moves (settling) the count row shows; once it rests, the back-to-top control.
        list.smoothScrollBy(0, 2000);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        View numRow = activity.findViewById(R.id.linear_float_btn_num);
        View toTop = activity.findViewById(R.id.linear_float_btn_to_top);
        assertEquals(View.VISIBLE, numRow.getVisibility());
        assertEquals(View.GONE, toTop.getVisibility());
        // The current count is one-based: a last visible position of 7 must read "8".
        assertEquals(String.valueOf(manager.findLastVisibleItemPosition() + 1),
                ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals(String.valueOf(total),
                ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // Advancing the looper clock by 3 seconds lets the scroll end, and the resting state then
        // swaps the count row for the back-to-top control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        assertEquals(View.GONE, numRow.getVisibility());
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        // Running the pending tasks completes the jump to the top, where the float button hides
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void emptyCategoryAndFailedLoadWithReload() {
        // The last tab, index 7, loads no goods and shows the empty view.
        assertEquals(View.VISIBLE, page(7).findViewById(R.id.relative_empty_base).getVisibility());
        rule.server.setFailing(true);
        // page cannot be used here because it only returns once a load has succeeded, so the pager
        // is moved directly and the test waits for the error view.
        activity.getViewPager().setCurrentItem(3, false);
        waitFor(() -> fragmentView(3) != null
                && fragmentView(3).findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        rule.server.setFailing(false);
        // With the server working again, the reload button must fill the list and keep the empty
        // view hidden.
        fragmentView(3).findViewById(R.id.btn_error_reload).performClick();
        View loaded = page(3);
        assertTrue(list(loaded).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, loaded.findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void backRowClosesActivity() {
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

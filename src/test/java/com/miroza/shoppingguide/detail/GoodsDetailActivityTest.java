/*
 * Robolectric tests of the goods detail page, run against the data and failure switch exposed by
 * ContentServerRule's server field. Each test opens the page as GoodsDetailJumper would, then
 * replays the recorded intent into GoodsDetailActivity and waits for the main list to fill. It
 * then forces one very tall layout so rows beyond the first screen exist as child views.
 * Assertions compare the recommend strip, the scaled pictures and the hot-sale grid with goods
 * read directly from rule.server. One test turns failure on and off to drive the error and reload
 * path.
 */
package com.miroza.shoppingguide.detail;

import static com.miroza.shoppingguide.ContentServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.JsonObject;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.detail.adapter.RecGoodsDetailRecommendAdapter;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import contentserver.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; tests change
     * rule.server freely, for example with setFailing.
     */
    @Rule
    public ContentServerRule rule = new ContentServerRule();

    /** Opens the detail page as GoodsDetailJumper does, from a plain activity. */
    private static GoodsDetailActivity start(String id) {
        // The jumper needs a starting activity, and the bare Activity's shadow records the intent
        // that toGoodsDetail starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId(id);
        GoodsDetailJumper.toGoodsDetail(from, goods);
        // getNextStartedActivity hands back that recorded intent, so the detail page receives
        // exactly the extras the jumper wrote.
        return Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Waits for the detail list, then lays it out tall enough to hold every row. */
    private static GoodsDetailActivity open(String id) {
        GoodsDetailActivity activity = start(id);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_goods_detail);
        // Loading is asynchronous; waitFor polls until the adapter has rows, so no assertion runs
        // against an empty list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Until it is laid out the list has no child views, and the tests read rows through
        // getChildAt.
        layOut(activity);
        return activity;
    }

    private static void layOut(Activity activity) {
        RecyclerView list = recycler(activity, R.id.recycler_goods_detail);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The exact width equals widthPixels so picture widths can be compared with the screen;
        // with an exact 20000 px height the list lays out rows until that height is filled, not
        // just one screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
    }

    private static RecyclerView recycler(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The hot-sale grid shows the 6 best sellers apart from the opened goods. */
    private void assertHotSale(Activity activity, String openedId) {
        // Expected grid order: all goods except the opened one, highest sales first; the first six
        // must match the grid adapter's items position by position.
        List<JsonObject> goods = rule.server.goods();
        goods.removeIf(g -> g.get("id").getAsString().equals(openedId));
        ContentServer.sortDescending(goods, "sales");
        RecyclerView grid = recycler(activity, R.id.recycler_goods_detail_hot_sale);
        // Exactly six children, so the grid shows no more than six even when more goods qualify.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(goods.get(i).get("id").getAsString(), ((RecGoodsDetailRecommendAdapter) grid.getAdapter()).getItem(i).getId());
        }
    }

    @Test
    public void showsRecommendPicturesScaledToScreenWidthAndHotSale() {
        GoodsDetailActivity activity = open("1001");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_goods_detail_recommend_base).getVisibility());
        RecyclerView strip = recycler(activity, R.id.recycler_goods_detail_recommend);
        RecGoodsDetailRecommendAdapter stripAdapter = (RecGoodsDetailRecommendAdapter) strip.getAdapter();
        assertTrue(stripAdapter.getItemCount() > 0);
        for (int i = 0; i < stripAdapter.getItemCount(); i++) {
            assertNotEquals("1001", stripAdapter.getItem(i).getId());
            // Every recommended item must share the opened goods' cid and must never be the opened
            // goods itself.
            assertEquals(rule.server.goodsById("1001").get("cid").getAsInt(), stripAdapter.getItem(i).getCid());
        }
        // Checks binding as well as data: the first child's title view shows adapter item 0's
        // title.
        assertEquals(stripAdapter.getItem(0).getTitle(),
                ((TextView) strip.getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString());

        // goods 1001: 750x500, 750x600 and the placeholder address
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Each picture is scaled to full screen width, keeping its aspect ratio, and the cast
        // truncates. On a 480 px wide screen: 500 × 0.64 = 320 and 600 × 0.64 = 384. The
        // placeholder address gets height 0.
        int[] expected = {(int) (500 * (width / 750f)), (int) (600 * (width / 750f)), 0};
        RecyclerView list = recycler(activity, R.id.recycler_goods_detail);
        int pictures = 0;
        // Only rows holding item_graphic_pic are counted, in display order; a fourth picture would
        // overrun expected before the count check.
        for (int i = 0; i < list.getChildCount(); i++) {
            View pic = list.getChildAt(i).findViewById(R.id.item_graphic_pic);
            if (pic != null) {
                assertEquals(width, pic.getWidth());
                assertEquals(expected[pictures++], pic.getHeight());
            }
        }
        assertEquals(3, pictures);

        assertHotSale(activity, "1001");
        RecyclerView grid = recycler(activity, R.id.recycler_goods_detail_hot_sale);
        // Child 1 lies right of child 0 and child 2 returns to child 0's left edge, so the grid
        // has two columns.
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(2).getLeft());
    }

    @Test
    public void emptyRecommendListShowsNoRecommendSection() {
        // goods 1049 is alone in its category
        GoodsDetailActivity activity = open("1049");
        // An empty recommend list hides the whole recommend container, yet the hot-sale grid still
        // shows six goods.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_goods_detail_recommend_base).getVisibility());
        assertHotSale(activity, "1049");
    }

    @Test
    public void tappingRecommendedOrHotSaleGoodsOpensItsDetail() {
        GoodsDetailActivity activity = open("1001");
        for (int id : new int[]{R.id.recycler_goods_detail_recommend, R.id.recycler_goods_detail_hot_sale}) {
            // Each pass lays out the page again before reading children of the list under test.
            layOut(activity);
            RecyclerView goods = recycler(activity, id);
            RecGoodsDetailRecommendAdapter adapter = (RecGoodsDetailRecommendAdapter) goods.getAdapter();
            goods.getChildAt(1).performClick();

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
            String tapped = adapter.getItem(1).getId();
            assertEquals(tapped, ((IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS)).getId());
            // The tap also records a footprint; the tapped goods must be at index 0, ahead of
            // older entries.
            assertEquals(tapped, GoodsDetailJumper.getFootprints(activity).get(0).getId());

            // The recorded intent is replayed into a new detail page; its title arrives
            // asynchronously, hence the wait.
            final TextView title = (TextView) Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get()
                    .findViewById(R.id.tv_goods_detail_title);
            final String expected = adapter.getItem(1).getTitle();
            waitFor(() -> expected.equals(title.getText().toString()));
        }
    }

    @Test
    public void failedLoadShowsErrorAndReloadRecovers() {
        // Failure is on before the page starts, so the very first load fails.
        rule.server.setFailing(true);
        GoodsDetailActivity activity = start("1001");
        final View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // While the error layout shows, the loading layout must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        rule.server.setFailing(false);
        // Failure is cleared before the tap, so the retry succeeds, the list fills and the error
        // layout goes away.
        activity.findViewById(R.id.btn_error_reload).performClick();
        final RecyclerView list = recycler(activity, R.id.recycler_goods_detail);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
    }
}

/*
 * Robolectric tests of the home tab of IndexActivity, built on the static
 * IndexHomeFragment.viewPager. The pager holds the pick page at position 0 and one category page
 * for each later tab. Helpers wait for each asynchronous load before reading adapters. Expected
 * titles, counts and totals are computed from rule.server data. Several tests edit the server's
 * JSON sections or install routes before starting the activity, so the page loads altered, delayed
 * or failing data. The tests cover the search hint, modules, category sorting and paging, the
 * floating counter button, super-brand styling, the floating ad, footprints, and error layouts
 * with reload.
 */
package com.miroza.shoppingguide.home;

import static com.miroza.shoppingguide.ContentServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;
import com.miroza.shoppingguide.page.index.home.IndexHomeFragment;
import com.miroza.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.miroza.shoppingguide.page.search.SearchActivity;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.miroza.shoppingguide.util.format.PriceFormatter;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    /**
     * Every other helper reaches pages through the static viewPager, so tests call this first; it
     * returns only once the pager has an adapter.
     */
    private IndexActivity start(Intent intent) {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        return activity;
    }

    private static RecyclerView list(int position) {
        // instantiateItem yields the fragment for the position; its list is then waited on until
        // it holds rows.
        Fragment page = (Fragment) IndexHomeFragment.viewPager.getAdapter().instantiateItem(IndexHomeFragment.viewPager, position);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Titles of the category's goods, in the server's order for that sort. */
    private List<String> titles(String cid, Comparator<JsonObject> order) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : rule.server.goods()) {
            if (g.get("cid").getAsString().equals(cid)) {
                goods.add(g);
            }
        }
        goods.sort(order);
        List<String> titles = new ArrayList<>();
        for (JsonObject g : goods) {
            titles.add(g.get("title").getAsString());
        }
        return titles;
    }

    private static List<String> shown(RecyclerView list) {
        // Reads titles from the adapter rather than from child views, so rows that are not laid
        // out are included.
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private static void back(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs work posted by the key handling before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnTheHomeTabWithHintPickListAndCategoryTabs() {
        IndexActivity activity = start(null);
        TextView hint = (TextView) activity.findViewById(R.id.tv_search_keyword);
        waitFor(() -> hint.length() > 0);
        assertEquals(rule.server.section("home").get("search_hint").getAsString(), hint.getText().toString());
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());

        RecyclerView pick = list(0);
        // Pick page order: the super-brand module at row 0, the recommend header at row 1, then
        // goods from row 2 in server order.
        assertEquals("超级大牌", text(item(pick, 0), R.id.tv_super_brand_title));
        long saving = 0;
        for (JsonObject g : rule.server.goods()) {
            // Each product is rounded on its own before summing. For example, coupon 5.5 × sales 3
            // = 16.5 adds 17.
            saving += Math.round(g.get("coupon").getAsDouble() * g.get("sales").getAsLong());
        }
        assertEquals("为你推荐", text(item(pick, 1), R.id.tv_home_modules_recommend_title));
        assertEquals(PriceFormatter.format(saving), text(item(pick, 1), R.id.tv_modules_home_recommend_title_total_hold));
        assertEquals(rule.server.goods().get(0).get("title").getAsString(), text(item(pick, 2), R.id.tv_goods_title));
        // Twelve rows on the first page: two modules plus ten goods.
        assertEquals(12, pick.getAdapter().getItemCount());

        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        // Nine tabs: the pick tab at 0 and categories at 1 to 8.
        assertEquals(9, tabs.getTabCount());
        assertEquals("女装", tabs.getTab(1).getText().toString());
        assertEquals("运动", tabs.getTab(8).getText().toString());
    }

    @Test
    public void deployButtonGridAndBackKey() {
        IndexActivity activity = start(null);
        View deploy = activity.findViewById(R.id.linear_today_deploy);
        View pop = activity.findViewById(R.id.layout_today_pop);
        deploy.performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        deploy.performClick();
        // Showing the pop is immediate, but hiding it takes effect only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pop.getVisibility());

        deploy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals("美妆", ((TextView) grid.getChildAt(3)).getText().toString());
        // Choosing grid item 3 moves the pager to page 3 and closes the pop.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        deploy.performClick();
        // The first back press only closes the open pop; the second finishes the activity.
        back(activity);
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryPageListsSortsAndPages() {
        IndexActivity activity = start(null);
        ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTab(2).performClick();
        RecyclerView goods = list(2);
        List<String> listed = titles("2", (a, b) -> 0);
        // Category pages load six goods at a time, so the first page is the first six in server
        // order.
        assertEquals(listed.subList(0, 6), shown(goods));

        List<String> byPrice = titles("2", Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
        // The order bar sits three parents above the list; its child 2 sorts by ascending price.
        ViewGroup orderBar = (ViewGroup) ((View) goods.getParent().getParent().getParent()).findViewById(R.id.order_view_today_category);
        orderBar.getChildAt(2).performClick();
        waitFor(() -> shown(goods).equals(byPrice.subList(0, 6)));

        // Reaching row 5, the last of the first page, loads the next one; category 2 has eight
        // goods, so two more arrive.
        goods.scrollToPosition(5);
        waitFor(() -> goods.getAdapter().getItemCount() == 8);
        assertEquals(byPrice, shown(goods));
    }

    @Test
    public void pullToRefreshReloadsPickAndCategoryLists() {
        IndexActivity activity = start(null);
        RecyclerView pick = list(0);
        pick.scrollToPosition(11);
        waitFor(() -> pick.getAdapter().getItemCount() == 22);
        // After paging, the floating button shows, with a total equal to the number of goods on
        // the server.
        assertEquals(View.VISIBLE, IndexHomeFragment.getRelativeFloatBtn().getVisibility());
        assertEquals(String.valueOf(rule.server.goods().size()), counterTotal());
        ((SwipeToLoadLayout) pick.getParent()).setRefreshing(true);
        waitFor(() -> pick.getAdapter().getItemCount() == 12);

        ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTab(1).performClick();
        RecyclerView goods = list(1);
        goods.scrollToPosition(5);
        waitFor(() -> goods.getAdapter().getItemCount() == 8);
        ((SwipeToLoadLayout) goods.getParent()).setRefreshing(true);
        // A category refresh likewise returns to its first six goods.
        waitFor(() -> goods.getAdapter().getItemCount() == 6);
    }

    private static String counterTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal().getText().toString();
    }

    @Test
    public void revisitedListsTakeTheCounterBackAndPageOn() {
        IndexActivity activity = start(null);
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        RecyclerView pick = list(0);
        pick.scrollToPosition(11);
        waitFor(() -> pick.getAdapter().getItemCount() == 22);
        tabs.getTab(1).performClick();
        RecyclerView goods = list(1);
        tabs.getTab(0).performClick();
        // Returning to the pick tab restores its total even though the category page set the
        // counter in between.
        assertEquals(String.valueOf(rule.server.goods().size()), counterTotal());
        pick.scrollToPosition(21);
        waitFor(() -> pick.getAdapter().getItemCount() == 32);
        pick.scrollToPosition(31);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 31 holds goods 29, because two module rows come before the goods.
        assertEquals(rule.server.goods().get(29).get("title").getAsString(), text(item(pick, 31), R.id.tv_goods_title));

        tabs.getTab(1).performClick();
        // Back on category 1, the total is its own count of eight.
        assertEquals("8", counterTotal());
        goods.scrollToPosition(5);
        waitFor(() -> goods.getAdapter().getItemCount() == 8);
        assertEquals(titles("1", (a, b) -> 0), shown(goods));
    }

    private View superBrand() {
        // Each call starts a new activity, so server edits made just before it are loaded.
        start(null);
        return item(list(0), 0);
    }

    private JsonObject brandData() {
        // The first module's first data entry; edits to it change what the next start loads.
        return rule.server.section("home").getAsJsonArray("modules").get(0).getAsJsonObject()
                .getAsJsonArray("module_data").get(0).getAsJsonObject();
    }

    @Test
    public void superBrandColoursSubtitleAndGoodsTaps() {
        View brand = superBrand();
        TextView title = (TextView) brand.findViewById(R.id.tv_super_brand_title);
        TextView subtitle = (TextView) brand.findViewById(R.id.tv_super_brand_subtitle);
        // With both title colours valid, the title is painted with a gradient shader on a white
        // background.
        assertTrue(title.getPaint().getShader() instanceof LinearGradient);
        assertEquals(Color.WHITE, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(Color.WHITE, subtitle.getCurrentTextColor());
        assertTrue(subtitle.getBackground() instanceof GradientDrawable);
        assertEquals(Color.parseColor("#FFF4E5"), ((ColorDrawable) brand.findViewById(R.id.linear_super_brand_bac).getBackground()).getColor());

        RecyclerView strip = (RecyclerView) brand.findViewById(R.id.recycler_super_bran_goods);
        IndexActivity activity = (IndexActivity) brand.getContext();
        // Tapping strip child 1 starts nothing; child 0 opens the detail page for 1001 and records
        // it as the newest footprint.
        strip.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        strip.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", GoodsDetailJumper.getFootprints(activity).get(0).getId());
        ListView footprints = (ListView) Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get().findViewById(R.id.list_browse_goods);
        assertEquals(rule.server.goodsById("1001").get("title").getAsString(), footprints.getAdapter().getItem(0));

        // A count-down flag hides the subtitle, and an unparseable start colour leaves the title
        // with no shader and plain #333333 text.
        brandData().addProperty("show_count_down", 1);
        brandData().getAsJsonObject("title").addProperty("color_start", "#nocolour");
        brand = superBrand();
        title = (TextView) brand.findViewById(R.id.tv_super_brand_title);
        assertEquals(View.GONE, brand.findViewById(R.id.tv_super_brand_subtitle).getVisibility());
        assertNull(title.getPaint().getShader());
        assertEquals(Color.parseColor("#333333"), title.getCurrentTextColor());

        // With the count-down off, empty subtitle text alone also hides the subtitle.
        brandData().addProperty("show_count_down", 0);
        brandData().getAsJsonObject("subtitle").addProperty("text", "");
        assertEquals(View.GONE, superBrand().findViewById(R.id.tv_super_brand_subtitle).getVisibility());
    }

    @Test
    public void openedWithCategoryIdMovesToThatCategory() {
        Intent intent = new Intent().putExtra(IndexActivity.INTENT_CATEGORY_ID, "5");
        start(intent);
        waitFor(() -> IndexHomeFragment.viewPager.getCurrentItem() == 5);
        // After moving to the requested category, the static jump flag is cleared.
        assertFalse(IndexActivity.needJumpClassify);
    }

    @Test
    public void pickCounterCountsGoodsNotModules() {
        start(null);
        RecyclerView pick = list(0);
        int goods = rule.server.goods().size();
        // Pages on until the adapter holds every goods plus the two module rows; each pass scrolls
        // to the last row and waits for it to grow.
        while (pick.getAdapter().getItemCount() < goods + 2) {
            int rows = pick.getAdapter().getItemCount();
            pick.scrollToPosition(rows - 1);
            waitFor(() -> pick.getAdapter().getItemCount() > rows);
        }
        pick.scrollToPosition(goods + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The counter reads goods/goods at the last row, so module rows are left out of both
        // numbers.
        assertEquals(goods + "/" + goods, IndexHomeFragment.getTvFloatBtnNumCurrent().getText() + "/" + counterTotal());
    }

    @Test
    public void aLatePickAnswerLeavesTheButtonToTheCategoryShown() {
        CountDownLatch categoryShown = new CountDownLatch(1);
        // The pick modules request blocks on the latch until category tab 1 has been tapped, so
        // the pick answer arrives after the category is on screen.
        rule.server.route("home/modules", (s, params) -> {
            try {
                categoryShown.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new ArrayList<>();
        });
        IndexActivity activity = start(null);
        ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTab(1).performClick();
        categoryShown.countDown();
        list(1);
        list(0);
        // The late pick answer must not overwrite the category's total of eight on the button.
        assertEquals("8", counterTotal());
    }

    @Test
    public void pickPageShowsItsErrorLayoutAndReloads() {
        // A one-element array lets the route's lambda read a flag the test changes later.
        boolean[] failing = {true};
        rule.server.route("home/modules", (s, params) -> {
            if (failing[0]) {
                throw new IllegalStateException("down");
            }
            return new ArrayList<>();
        });
        start(null);
        View page = ((Fragment) IndexHomeFragment.viewPager.getAdapter().instantiateItem(IndexHomeFragment.viewPager, 0)).getView();
        View error = page.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        failing[0] = false;
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> error.getVisibility() == View.GONE);
        // With the route returning no modules, the pick page holds only its ten goods.
        assertEquals(10, list(0).getAdapter().getItemCount());
    }

    @Test
    public void superBrandRowsLookAsTheyDidAfterAScrollAndARefresh() {
        JsonArray modules = rule.server.section("home").getAsJsonArray("modules");
        // deepCopy builds two variants without touching module 0: one with a count-down and a bad
        // start colour, one with no end colour and empty subtitle text.
        JsonObject countDown = modules.get(0).getAsJsonObject().deepCopy();
        JsonObject data = countDown.getAsJsonArray("module_data").get(0).getAsJsonObject();
        data.addProperty("show_count_down", 1);
        data.getAsJsonObject("title").addProperty("color_start", "#nocolour");
        JsonObject startOnly = modules.get(0).getAsJsonObject().deepCopy();
        data = startOnly.getAsJsonArray("module_data").get(0).getAsJsonObject();
        data.getAsJsonObject("title").remove("color_end");
        data.getAsJsonObject("subtitle").addProperty("text", "");
        JsonArray modulesWithThreeBrands = new JsonArray();
        modulesWithThreeBrands.add(modules.get(0));
        modulesWithThreeBrands.add(countDown);
        modulesWithThreeBrands.add(startOnly);
        modulesWithThreeBrands.add(modules.get(1));
        rule.server.section("home").add("modules", modulesWithThreeBrands);
        start(null);
        RecyclerView pick = list(0);
        // Scrolling far down and back recycles the holders and binds them again, so styling that
        // leaked from one row into another would show up in the checks.
        pick.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        pick.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSuperBrandRows(pick);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) pick.getParent();
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertSuperBrandRows(pick);
        // a countdown row's holder bound again to a module with a subtitle shows it
        HomeModuleSuperBrandVH countDownRow = (HomeModuleSuperBrandVH) pick.findViewHolderForAdapterPosition(1);
        // Rebinding the count-down holder with module 0's data must make the subtitle visible
        // again.
        countDownRow.bindData(new Gson().fromJson(modules.get(0), HomePageModulesListBean.class));
        assertEquals(View.VISIBLE, countDownRow.itemView.findViewById(R.id.tv_super_brand_subtitle).getVisibility());
    }

    private static void assertSuperBrandRows(RecyclerView pick) {
        assertEquals(View.VISIBLE, item(pick, 0).findViewById(R.id.tv_super_brand_subtitle).getVisibility());
        assertTrue(((TextView) item(pick, 0).findViewById(R.id.tv_super_brand_title)).getPaint().getShader() instanceof LinearGradient);
        assertNull(((TextView) item(pick, 1).findViewById(R.id.tv_super_brand_title)).getPaint().getShader());
    }

    @Test
    public void floatingAdWithoutPictureStaysHidden() {
        // Empty picture text keeps the ad hidden even after the pick page loads.
        rule.server.section("home").getAsJsonObject("float_ad").addProperty("pic", "");
        IndexActivity activity = start(null);
        list(0);
        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void floatingAdShowsAndCloses() {
        IndexActivity activity = start(null);
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void searchBarAndFootprintPage() {
        IndexActivity activity = start(null);
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        RecyclerView pick = list(0);
        // Rows 2 and 3 are goods 0 and 1; the footprint page lists the most recent first, so goods
        // 1 comes before goods 0.
        item(pick, 2).performClick();
        item(pick, 3).performClick();
        activity.findViewById(R.id.linear_title_foot).performClick();
        Intent footprint = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), footprint.getComponent().getClassName());

        BrowseGoodsActivity page = Robolectric.buildActivity(BrowseGoodsActivity.class, footprint).setup().get();
        ListView goods = (ListView) page.findViewById(R.id.list_browse_goods);
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals(rule.server.goods().get(1).get("title").getAsString(), goods.getAdapter().getItem(0));
        assertEquals(rule.server.goods().get(0).get("title").getAsString(), goods.getAdapter().getItem(1));
    }

    @Test
    public void failedLoadsShowErrorLayoutsAndReload() {
        // Failing from the start shows the activity's own error layout; after reload, the pager,
        // the hint and the ad all load.
        rule.server.setFailing(true);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        rule.server.setFailing(false);
        error.findViewById(R.id.btn_error_reload).performClick();
        TextView hint = (TextView) activity.findViewById(R.id.tv_search_keyword);
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null && hint.length() > 0 && ad.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());

        rule.server.setFailing(true);
        IndexHomeFragment.viewPager.setCurrentItem(1);
        // A category page has its own error layout and reload button, separate from the
        // activity's.
        View page = ((Fragment) IndexHomeFragment.viewPager.getAdapter().instantiateItem(IndexHomeFragment.viewPager, 1)).getView();
        View pageError = page.findViewById(R.id.linear_error_reload);
        waitFor(() -> pageError.getVisibility() == View.VISIBLE);
        rule.server.setFailing(false);
        pageError.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> pageError.getVisibility() == View.GONE);
        assertEquals(6, list(1).getAdapter().getItemCount());
    }
}

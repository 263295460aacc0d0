/*
 * Robolectric tests of SearchResultActivity open it through an intent with a keyword extra and
 * wait until its list has loaded from the rule's content server. The first test expects exactly as
 * many results as there are server goods whose title contains the keyword, then checks that a row
 * opens the detail page. The second test starts with the server failing and checks that the reload
 * button then brings up the results.
 */
package com.miroza.shoppingguide.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.JsonObject;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.search.SearchResultActivity;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private SearchResultActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra(SearchResultActivity.INTENT_KEYWORD, keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheMatchingGoodsAndOpensOnesDetail() {
        SearchResultActivity activity = open("衫");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.search_result_recycler);
        ContentServerRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int matching = 0;
        for (JsonObject goods : rule.server.goods()) {
            // A goods counts as a match when its title contains the keyword, and the list must
            // show exactly those goods.
            matching += goods.get("title").getAsString().contains("衫") ? 1 : 0;
        }
        assertEquals(matching, list.getAdapter().getItemCount());
        // A spec of 0 is UNSPECIFIED; the list is then laid out at 1080 by 1920 so that its first
        // row exists for the click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) next.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS);
        // The detail intent carries a goods whose name contains the keyword that was searched.
        assertTrue(goods.getGoodsName().contains("衫"));
    }

    @Test
    public void categoryNameMatchesAndFailureShowsReload() {
        rule.server.setFailing(true);
        SearchResultActivity activity = open("数码");
        final View error = activity.findViewById(R.id.linear_error_reload);
        ContentServerRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        rule.server.setFailing(false);
        activity.findViewById(R.id.btn_error_reload).performClick();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.search_result_recycler);
        ContentServerRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The test expects 8 goods for this keyword, and the error view must be hidden again once
        // they load.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.GONE, error.getVisibility());
    }
}

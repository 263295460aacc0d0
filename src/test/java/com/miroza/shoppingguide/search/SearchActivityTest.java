/*
 * Robolectric tests of SearchActivity cover both its keyword page (DtkSearchFragment) and its
 * all-goods page (AllSearchFragment). start builds the activity, keeps the DtkSearchFragment and
 * waits until the hot-word and hot-category tags have been filled from the server. openedKeyword
 * takes the next intent the activity started. assertSearched checks that a results page opened for
 * the keyword, that the keyword is first in the history, and that the history block shows. The
 * expected hot words and categories are computed from the server's goods data. Some tests finish
 * and restart the activity to check that the history is kept.
 */
package com.miroza.shoppingguide.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.JsonObject;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.page.search.AllSearchFragment;
import com.miroza.shoppingguide.page.search.DtkSearchFragment;
import com.miroza.shoppingguide.page.search.SearchActivity;
import com.miroza.shoppingguide.page.search.SearchResultActivity;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import contentserver.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private SearchActivity activity;
    private DtkSearchFragment dtk;

    private void start() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        dtk = page(DtkSearchFragment.class);
        final TagFlowLayout hot = view(dtk, R.id.flowlayout_search_hot);
        final TagFlowLayout categories = view(dtk, R.id.flowlayout_search_category);
        ContentServerRule.waitFor(() -> hot.getChildCount() > 0 && categories.getChildCount() > 0);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of the type; the AssertionError makes a missing page
        // fail with its name instead of a null pointer later on.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The unchecked cast takes its type from the caller's assignment, so a mismatch surfaces there
     * as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Fragment fragment, int id) {
        return (T) fragment.getView().findViewById(id);
    }

    private static String text(TagFlowLayout flow, int index) {
        // This relies on each tag in the flow layout being a TextView.
        return ((TextView) flow.getChildAt(index)).getText().toString();
    }

    /** The keyword of the results page that was opened last (null: none was opened). */
    private String openedKeyword() {
        // Robolectric removes the intent from its queue here, so each call sees only activities
        // started since the previous call and returns null when there are none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(SearchResultActivity.INTENT_KEYWORD);
    }

    private void assertSearched(String keyword) {
        // This must come first, because it consumes the intent that the next search will replace.
        assertEquals(keyword, openedKeyword());
        TagFlowLayout history = view(dtk, R.id.flowlayout_search_history);
        assertEquals(keyword, text(history, 0));
        assertEquals(View.VISIBLE, view(dtk, R.id.linear_history_list).getVisibility());
    }

    @Test
    public void showsHotWordsHotCategoriesAndTheKeptHistory() {
        start();
        // No search has been made yet in this test, so the history block is hidden.
        assertEquals(View.GONE, view(dtk, R.id.linear_history_list).getVisibility());
        dtk.applyKeyword("卫衣");
        // The activity is finished and started again to show that the keyword applied here is
        // kept.
        activity.finish();

        start();
        List<JsonObject> goods = rule.server.goods();
        // The hot words must be the titles of the 8 best-selling goods, in order of sales.
        ContentServer.sortDescending(goods, "sales");
        TagFlowLayout hot = view(dtk, R.id.flowlayout_search_hot);
        assertEquals(8, hot.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(goods.get(i).get("title").getAsString(), text(hot, i));
        }
        assertEquals(View.VISIBLE, view(dtk, R.id.linear_hot_list).getVisibility());
        // Categories with goods, by their sales: category 8 has none.
        TagFlowLayout categories = view(dtk, R.id.flowlayout_search_category);
        assertEquals(7, categories.getChildCount());
        Map<Integer, Double> sales = new HashMap<>();
        // Sales are totalled per category id; categories with no goods are then dropped, and
        // sorting by the negated total puts the highest first, so totals of 500 and 300 sort as
        // -500 before -300.
        goods.forEach(g -> sales.merge(g.get("cid").getAsInt(), g.get("sales").getAsDouble(), Double::sum));
        List<JsonObject> ranked = new ArrayList<>();
        rule.server.data().getAsJsonArray("categories").forEach(c -> ranked.add(c.getAsJsonObject()));
        ranked.removeIf(c -> !sales.containsKey(c.get("id").getAsInt()));
        ranked.sort(Comparator.comparingDouble((JsonObject c) -> -sales.get(c.get("id").getAsInt())));
        for (int i = 0; i < 7; i++) {
            assertEquals(ranked.get(i).get("name").getAsString(), text(categories, i));
        }
        assertEquals(View.VISIBLE, view(dtk, R.id.linear_category_list).getVisibility());
        assertEquals("卫衣", text(view(dtk, R.id.flowlayout_search_history), 0));
        assertEquals(View.VISIBLE, view(dtk, R.id.linear_history_list).getVisibility());
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearchesIt() {
        start();
        final ListView list = view(dtk, R.id.list_relative_search_word);
        EditText edit = view(dtk, R.id.edt_search_keyword);
        // Setting the text alone has to trigger a suggestion request, and every suggestion
        // returned must contain the typed text.
        edit.setText("衫");
        ContentServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, view(dtk, R.id.layout_search_word_relative).getVisibility());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((String) list.getAdapter().getItem(i)).contains("衫"));
        }
        String first = (String) list.getAdapter().getItem(0);
        // The item is clicked by position alone, so no row view is needed.
        list.performItemClick(null, 0, 0);
        assertSearched(first);
        assertEquals(View.GONE, view(dtk, R.id.layout_search_word_relative).getVisibility());

        // After a search, suggestions follow the typing again: a shorter keyword, then a longer one.
        edit.setText("衫");
        ContentServerRule.waitFor(() -> view(dtk, R.id.layout_search_word_relative).getVisibility() == View.VISIBLE);
        edit.setText(first);
        ContentServerRule.waitFor(() -> list.getAdapter().getCount() == 1 && first.equals(list.getAdapter().getItem(0)));
    }

    @Test
    public void searchOpensResultsAndPutsTheKeywordFirstInHistory() {
        start();
        EditText edit = view(dtk, R.id.edt_search_keyword);
        View searchIcon = view(dtk, R.id.linear_right_icon_search);
        // A keyword of spaces only opens no results page and adds no history.
        edit.setText("  ");
        searchIcon.performClick();
        assertNull(openedKeyword());
        assertEquals(View.GONE, view(dtk, R.id.linear_history_list).getVisibility());

        edit.setText("裙");
        searchIcon.performClick();
        assertSearched("裙");
        TagFlowLayout hot = view(dtk, R.id.flowlayout_search_hot);
        hot.getChildAt(1).performClick();
        assertSearched(text(hot, 1));
        TagFlowLayout categories = view(dtk, R.id.flowlayout_search_category);
        categories.getChildAt(0).performClick();
        assertSearched(text(categories, 0));
        TagFlowLayout history = view(dtk, R.id.flowlayout_search_history);
        // At this point the history reads hot word 1, category 0 and "裙", newest first; clicking
        // "裙" moves it back to the front while the count stays at 3, so no duplicate is added.
        history.getChildAt(2).performClick();
        assertSearched("裙");
        assertEquals(3, history.getChildCount());
        // applyKeyword searches directly, without the text field or the icon.
        dtk.applyKeyword("耳机");
        assertSearched("耳机");
    }

    @Test
    public void clearingTheHistoryEmptiesItAndHidesTheBlock() {
        start();
        dtk.applyKeyword("卫衣");
        view(dtk, R.id.linear_clear_history).performClick();
        assertEquals(0, ((TagFlowLayout) view(dtk, R.id.flowlayout_search_history)).getChildCount());
        assertEquals(View.GONE, view(dtk, R.id.linear_history_list).getVisibility());
        // A cleared history must still be empty and hidden after the activity restarts.
        activity.finish();
        start();
        assertEquals(View.GONE, view(dtk, R.id.linear_history_list).getVisibility());
    }

    @Test
    public void allGoodsPageSearchesTheTypedKeyword() {
        start();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.search_tab_layout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTab(1).performClick();
        AllSearchFragment all = page(AllSearchFragment.class);
        View searchIcon = view(all, R.id.linear_right_icon_search_all);
        // The field is still empty here, so clicking the icon opens nothing.
        searchIcon.performClick();
        assertNull(openedKeyword());
        ((EditText) view(all, R.id.edt_search_keyword)).setText("充电宝");
        searchIcon.performClick();
        assertEquals("充电宝", openedKeyword());
        all.applyKeyword("数据线");
        assertEquals("数据线", openedKeyword());
    }

    @Test
    public void backRowClosesTheActivityAndHidesTheKeyboard() {
        start();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown at start, and the back row must both finish the activity and hide
        // the keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        view(dtk, R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}

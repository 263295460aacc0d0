/*
 * Robolectric tests of the favourites tab inside IndexActivity, covering the sign-in gate and the
 * list it guards. openTab builds the activity and taps the collect tab; while signed out, the tab
 * starts UserLoginActivity. The tests build that page from the recorded intent, type an account
 * and submit. Once the page finishes, pausing and resuming the same controller brings the tab back
 * and it loads that account's favourites. Views are looked up through the IndexCollectFragment's
 * own view, because the home tab uses the same ids. The tests check expired entries, manage mode
 * with select-all, invalid-only and delete, and a failed refresh.
 */
package com.miroza.shoppingguide.favorite;

import static com.miroza.shoppingguide.ContentServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.ContentServerRule;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;
import com.miroza.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;
import com.miroza.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.miroza.shoppingguide.page.personal.login.UserLoginActivity;
import com.miroza.shoppingguide.util.common.LoginUtil;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

/** The favourites tab of IndexActivity against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    /**
     * Kept so signIn can pause and resume the very activity that opened the sign-in page; each
     * openTab call replaces both fields.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity index;

    private void openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        index = controller.get();
        index.findViewById(R.id.tv_index_tab_collect).performClick();
    }

    /** The sign-in page that the tab opened. */
    private UserLoginActivity signInPage() {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started afterwards.
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
    }

    private static void submit(UserLoginActivity login, String account) {
        ((EditText) login.findViewById(R.id.edit_collect_login_account)).setText(account);
        login.findViewById(R.id.btn_collect_login).performClick();
    }

    /** Signs in on the sign-in page, back on the tab the list loads. */
    private CollectGoodsAdapter signIn(UserLoginActivity login, String account) {
        submit(login, account);
        // Sign-in is asynchronous, and the page finishes only when it succeeds.
        waitFor(login::isFinishing);
        // Pausing and resuming stands for returning from the sign-in page, which is when the tab
        // loads the list.
        controller.pause().resume();
        final CollectGoodsAdapter adapter = adapter();
        // Both accounts used here, "ann" and "bob", have six favourites on the server, so one
        // fixed count serves every caller.
        waitFor(() -> adapter.getItemCount() == 6);
        return adapter;
    }

    private CollectGoodsAdapter openSignedIn() {
        openTab();
        return signIn(signInPage(), "ann");
    }

    private CollectGoodsAdapter adapter() {
        return (CollectGoodsAdapter) list().getAdapter();
    }

    /** A view of the favourites tab (the home tab holds views with the same ids). */
    private View page(int id) {
        // Scans every fragment of the activity for the favourites tab; an AssertionError means the
        // tab was never created.
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexCollectFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no favourites tab");
    }

    private RecyclerView list() {
        return (RecyclerView) page(R.id.swipe_target);
    }

    private boolean shown(int id) {
        return page(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) page(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) page(id)).isChecked();
    }

    @Test
    public void signedOutOpensSignInOnceThenListsTheUsersFavourites() {
        openTab();
        // Signed out: the not-signed-in layout shows and the manage button is hidden.
        assertTrue(shown(R.id.linear_not_login));
        assertFalse(shown(R.id.linear_collect_manage));
        UserLoginActivity login = signInPage();
        // A blank account is refused: the button becomes enabled again and the page stays open.
        submit(login, " ");
        waitFor(() -> login.findViewById(R.id.btn_collect_login).isEnabled());
        assertFalse(login.isFinishing());

        controller.pause().resume();
        // Resuming while still signed out starts no second sign-in page; only the tab's sign-in
        // button opens it again.
        assertNull(shadowOf(index).getNextStartedActivity());
        assertTrue(shown(R.id.linear_not_login));

        page(R.id.btn_to_login).performClick();
        CollectGoodsAdapter adapter = signIn(signInPage(), "ann");
        assertFalse(shown(R.id.linear_not_login));
        assertTrue(shown(R.id.linear_collect_manage));
        assertEquals("羊毛大衣", adapter.getItem(0).getTitle());
    }

    @Test
    public void listShowsExpiredGoodsAndOpensTheDetailOfValidOnes() {
        CollectGoodsAdapter adapter = openSignedIn();
        // getIds(true) must return exactly 1013 and 1037 in this order; these are the two entries
        // the later invalid-only tick selects.
        assertEquals(Arrays.asList("1013", "1037"), adapter.getIds(true));
        RecyclerView list = list();
        // A fixed 480 × 800 layout creates view holders for positions 0 and 1, which the lookups
        // below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View valid = list.findViewHolderForAdapterPosition(0).itemView;
        View expired = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, valid.findViewById(R.id.tv_collect_goods_expired).getVisibility());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_collect_goods_expired).getVisibility());

        // Tapping an expired entry starts nothing, while the valid entry at position 0 opens the
        // detail page for 1005.
        expired.performClick();
        assertNull(shadowOf(index).getNextStartedActivity());
        valid.performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1005", ((IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS)).getId());
    }

    @Test
    public void manageSelectsAndDeletesTickedGoods() {
        final CollectGoodsAdapter adapter = openSignedIn();
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(shown(R.id.linear_collect_delete));
        // Tapping manage switches its label and shows the select-all, invalid and delete bars.
        page(R.id.linear_collect_manage).performClick();
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(shown(R.id.linear_all_base) && shown(R.id.linear_invalid_base) && shown(R.id.linear_collect_delete));

        page(R.id.linear_collect_delete).performClick();
        // Select-all ticks all six entries and shows their count.
        page(R.id.linear_all_cbx).performClick();
        assertTrue(checked(R.id.checkbox_collect_all));
        assertEquals("6", text(R.id.tv_collect_all_num));
        assertTrue(shown(R.id.tv_collect_all_num));
        assertEquals(6, adapter.getTickedIds().size());

        // Ticking invalid-only clears select-all and hides its count, and ticks just the two
        // expired ids, so the two choices exclude each other.
        page(R.id.linear_invalid_cbx).performClick();
        assertTrue(checked(R.id.checkbox_collect_invalid));
        assertFalse(checked(R.id.checkbox_collect_all));
        assertFalse(shown(R.id.tv_collect_all_num));
        assertEquals("2", text(R.id.tv_collect_invalid_num));
        assertEquals(new HashSet<>(Arrays.asList("1013", "1037")), adapter.getTickedIds());

        page(R.id.linear_collect_delete).performClick();
        // Deleting removes the ticked pair on the server; the list drops from six to four and the
        // invalid box is cleared.
        waitFor(() -> adapter.getItemCount() == 4);
        assertFalse(adapter.getIds(false).contains("1013"));
        assertFalse(checked(R.id.checkbox_collect_invalid));

        // Leaving manage mode restores the first label and hides the delete bar.
        page(R.id.linear_collect_manage).performClick();
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(shown(R.id.linear_collect_delete));
        // The server removed them: a new tab page lists the other four.
        openTab();
        waitFor(() -> adapter().getItemCount() == 4);
        // Another account keeps its own favourites.
        LoginUtil.saveLogin(index, null);
        openTab();
        signIn(signInPage(), "bob");
    }

    @Test
    public void failedRefreshShowsTheErrorLayoutAndReloadLoadsAgain() {
        CollectGoodsAdapter adapter = openSignedIn();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(R.id.swipeToLoadLayout);
        rule.server.setFailing(true);
        // Starting a refresh runs the refresh listener, and its request fails while the server
        // fails.
        swipe.setRefreshing(true);
        waitFor(() -> shown(R.id.linear_error_reload));
        // After the failure the pull indicator has stopped.
        assertFalse(swipe.isRefreshing());

        rule.server.setFailing(false);
        page(R.id.btn_error_reload).performClick();
        // The loading layout shows right after the tap, before the reload completes.
        assertTrue(shown(R.id.linear_loading));
        waitFor(() -> !shown(R.id.linear_error_reload));
        assertFalse(shown(R.id.linear_loading));
        // The same adapter instance is filled again with all six entries.
        assertEquals(6, adapter.getItemCount());
    }
}

/*
 * Presents the signed-in user's favourites. start builds the adapter and registers this object for
 * the manage, select-all, select-expired, delete and reload views, so it must run before loadData
 * or onClick, which use that adapter. loadData checks sign-in and either shows the not-signed-in
 * layout or fetches the list with the user's token. The load and the delete both get the
 * favourites list back through ListCallback, which replaces the adapter's data. The ticked ids and
 * the select mode live in the adapter, and showSelection reads them back after every change, so
 * the two header boxes and their counts follow the ticks.
 */
package com.miroza.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.favorite.CollectView;
import com.miroza.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.miroza.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.miroza.shoppingguide.util.common.LoginUtil;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The favourites of the signed-in user from the content server; signed out, the not-signed-in
 * layout. Manage switches the list into selection mode, where select-all and select-expired tick
 * goods and delete removes the ticked goods on the server.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {

    /**
     * Only this code shows the full-page loading layout. Any other code, such as a
     * pull-to-refresh, loads behind the list already shown. The reload button passes this code.
     */
    private static final int CODE_FIRST_LOAD = 70002;
    /**
     * The Gson type for the answer. The delete reuses it because it also answers with the
     * favourites list.
     */
    private static final Type LIST_TYPE = new TypeToken<List<CollectGoodsBean>>() {
    }.getType();

    private final CollectView view;
    /**
     * Null until start runs. Every other method reaches through it, so start has to run first.
     */
    private CollectGoodsAdapter adapter;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
        Activity activity = view.getHostActivity();
        adapter = new CollectGoodsAdapter(activity);
        // The adapter reports only a position, so the bean is looked up in the adapter at click
        // time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onGoodsClick(adapter.getItem(position));
            }
        });
        RecyclerView recycler = view.getRecyclerGoodsList();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        view.getCollectManage().setOnClickListener(this);
        view.getLinearAllCbx().setOnClickListener(this);
        view.getLinearInvalidCbx().setOnClickListener(this);
        view.getCollectDelete().setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
        // Starts outside select mode: the select boxes and delete are hidden, and the box state is
        // drawn once for the empty list.
        setSelectMode(false);
    }

    @Override
    public void loadData(int code) {
        Activity activity = view.getHostActivity();
        boolean loggedIn = LoginUtil.isLoggedIn(activity);
        // Signed out, the not-signed-in layout shows and manage hides; signed in, the reverse.
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getCollectManage().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            // Select mode is left so its controls stay hidden on the not-signed-in layout. The
            // refresh spinner is stopped here because no request will follow to stop it.
            setSelectMode(false);
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        if (code == CODE_FIRST_LOAD) {
            view.getLoadingMessage().setText(R.string.loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // true marks this as a load, so a failure shows the error layout rather than a toast.
        ContentClient.get(activity, "collect/list", tokenParams(), LIST_TYPE, new ListCallback(true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_collect_manage:
                setSelectMode(!adapter.isSelectMode());
                break;
            case R.id.linear_all_cbx:
                // The box's checked state was set by showSelection. If it is already checked, the
                // click passes an empty list; otherwise it passes every id. For example, with 5
                // goods all ticked, the box is checked, so the click passes an empty list.
                adapter.tick(view.getCheckboxCollectAll().isChecked() ? Collections.<String>emptyList() : adapter.getIds(false));
                showSelection();
                break;
            case R.id.linear_invalid_cbx:
                // Same as select-all, but over the ids that getIds(true) returns.
                adapter.tick(view.getCheckboxCollectInvalid().isChecked() ? Collections.<String>emptyList() : adapter.getIds(true));
                showSelection();
                break;
            case R.id.linear_collect_delete:
                deleteTicked();
                break;
            case R.id.btn_error_reload:
                loadData(CODE_FIRST_LOAD);
                break;
            default:
                break;
        }
    }

    /**
     * In select mode a tap toggles the goods' tick and redraws the boxes. Outside it, a tap opens
     * the detail, except on expired goods, where it does nothing.
     */
    private void onGoodsClick(CollectGoodsBean goods) {
        if (adapter.isSelectMode()) {
            adapter.toggleTick(goods.getId());
            showSelection();
        } else if (!goods.isExpired()) {
            GoodsDetailJumper.toGoodsDetail(view.getHostActivity(), goods);
        }
    }

    /**
     * One switch for the adapter's mode and the controls that go with it. The manage label reads
     * done while selecting.
     */
    private void setSelectMode(boolean selectMode) {
        adapter.setSelectMode(selectMode);
        view.getTvCollectManage().setText(selectMode ? R.string.collect_manage_done : R.string.collect_manage);
        int visibility = selectMode ? View.VISIBLE : View.GONE;
        view.getAllBase().setVisibility(visibility);
        view.getInvalidBase().setVisibility(visibility);
        view.getCollectDelete().setVisibility(visibility);
        showSelection();
    }

    /** Ticks the select-all and select-expired boxes when the ticked goods are exactly those, with their counts. */
    private void showSelection() {
        // Each box is checked only when the ticked set equals its id set exactly. The non-empty
        // check stops an empty list from matching an empty tick set. For example, with 3 goods of
        // which 1 is expired and only that one ticked, select-expired is checked with (1) and
        // select-all is not.
        List<String> all = adapter.getIds(false);
        List<String> expired = adapter.getIds(true);
        Set<String> ticked = adapter.getTickedIds();
        showCount(view.getCheckboxCollectAll(), view.getCollectAllBracket1(), view.getCollectAllNum(), view.getCollectAllBracket2(),
                !all.isEmpty() && ticked.equals(new HashSet<>(all)), all.size());
        showCount(view.getCheckboxCollectInvalid(), view.getCollectInvalidBracket1(), view.getCollectInvalidNum(),
                view.getCollectInvalidBracket2(), !expired.isEmpty() && ticked.equals(new HashSet<>(expired)), expired.size());
    }

    /**
     * The count text is always set, but the brackets and the number show only while the box is
     * checked.
     */
    private static void showCount(CheckBox checkBox, TextView bracket1, TextView num, TextView bracket2, boolean ticked, int count) {
        checkBox.setChecked(ticked);
        num.setText(String.valueOf(count));
        int visibility = ticked ? View.VISIBLE : View.GONE;
        bracket1.setVisibility(visibility);
        num.setVisibility(visibility);
        bracket2.setVisibility(visibility);
    }

    private void deleteTicked() {
        // With nothing ticked, no request is sent.
        if (adapter.getTickedIds().isEmpty()) {
            return;
        }
        Map<String, String> params = tokenParams();
        // The ticked ids go as one comma-joined value in the set's iteration order, e.g. {12, 40}
        // becomes "12,40".
        params.put("ids", TextUtils.join(",", adapter.getTickedIds()));
        // false marks this as a delete. On success the returned list replaces the data; on failure
        // only a toast shows.
        ContentClient.post(view.getHostActivity(), "collect/delete", params, LIST_TYPE, new ListCallback(false));
    }

    /**
     * A new map on each call, so deleteTicked can add its ids without affecting later requests.
     */
    private Map<String, String> tokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtil.getToken(view.getHostActivity()));
        return params;
    }

    /** Both the load and the delete answer the user's favourites; a failed load shows the error layout. */
    private class ListCallback implements ContentClient.Callback<List<CollectGoodsBean>> {

        /**
         * true for a list load, false for a delete. It chooses what a failure shows.
         */
        private final boolean load;

        ListCallback(boolean load) {
            this.load = load;
        }

        @Override
        public void onSuccess(ApiResponse<List<CollectGoodsBean>> response) {
            // After the page's views are gone (unbound), the answer has nowhere to go.
            if (view.getLinearLoading() == null) {
                return;
            }
            // The boxes are recomputed after the data is replaced, because their id sets come from
            // the new list.
            adapter.setData(response.getData());
            showSelection();
            // Hides the loading and error layouts and stops the spinner, whichever way the request
            // was started.
            view.getLinearLoading().setVisibility(View.GONE);
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(Exception error) {
            // Logged before the unbound check, so a failure is recorded even after the page's
            // views are gone.
            LogUtil.error("CollectPresenterImpl-onFailure-->" + error);
            if (view.getLinearLoading() == null) {
                return;
            }
            // A failed delete leaves the list and the layouts as they were.
            if (!load) {
                Toast.makeText(view.getHostActivity(), R.string.collect_delete_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // A failed load replaces the loading layout with the error layout, whose reload button
            // calls loadData again.
            view.getLinearLoading().setVisibility(View.GONE);
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }
}

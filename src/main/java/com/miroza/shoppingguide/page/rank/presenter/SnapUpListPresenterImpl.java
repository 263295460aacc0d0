/*
 * Loads the first page of one ranking category's goods into a GoodsListAdapter and controls the
 * loading, empty, error and refreshing views around the request. initList must run before
 * setPosition or a load result can reach the adapter, since both use the adapter and the
 * float-button helper it creates. attachFloatButton rebuilds the helper over this page's views and
 * gives it the stored goods count. setPosition calls it again, so whichever page reports its
 * position last owns the activity's shared button. Each load replaces the whole list.
 */
package com.miroza.shoppingguide.page.rank.presenter;

import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.rank.SnapUpListView;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.util.helper.FloatButtonHelper;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the goods of one ranking category, best sellers first. The floating button belongs to
 * the activity and is shared by all pages: the page that is shown takes it over.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    /**
     * Every load asks for page 1 with this size, so the list only ever holds what the server
     * returns for that first page.
     */
    private static final int PAGE_SIZE = 20;

    private final SnapUpListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;
    /**
     * Kept here so that a helper created again by setPosition starts with the count from the last
     * successful load.
     */
    private int total;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /**
     * Does nothing before initList has made the adapter. Otherwise this page takes over the
     * button, which is visible when the first visible position is above 0: position 0 hides it,
     * and position 5 shows it.
     */
    @Override
    public void setPosition(int position) {
        if (adapter != null) {
            attachFloatButton();
            view.getFloatButton().setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailJumper.toGoodsDetail(view.getHostActivity(), adapter.getItem(position));
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        attachFloatButton();
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }

    /**
     * Makes a new helper on every call, bound to this page's recycler and to the activity's
     * button, counters and back-to-top views.
     */
    private void attachFloatButton() {
        floatButtonHelper = new FloatButtonHelper(view.getRecyclerView(), view.getFloatButton(), view.getNumLayout(),
                view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
        floatButtonHelper.setTotal(total);
    }

    @Override
    public void loadData(int type) {
        // Only 70004 shows the loading layout; any other type, such as the refresh code 70001,
        // relies on the swipe layout's spinner.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(view.getCid()));
        // Always page 1, so setData below replaces the list instead of appending to it.
        params.put("page", "1");
        params.put("size", String.valueOf(PAGE_SIZE));
        ContentClient.get(view.getHostActivity(), "rank/goods", params, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ContentClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                // After the page's views are gone (unbound), the answer has nowhere to go.
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                adapter.setData(response.getData());
                // Taken from the adapter after setData, so it is the count actually shown, and it
                // is then pushed to the current helper.
                total = adapter.getItemCount();
                floatButtonHelper.setTotal(total);
                // The empty view is shown only after a successful answer with no items; a failure
                // shows the error layout instead.
                view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("SnapUpListPresenter_loadData--error-->" + error);
                // Same check as on success: with the views gone, the failure is only logged.
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }
}

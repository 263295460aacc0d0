/*
 * Shows the goods of one home category in the host's list, in the order the host's sort bar gives.
 * initAdapter must run before any load, because the replies write to the adapter and to the
 * floating button helper that it creates. requestData loads page 1, and the scroll listener loads
 * each further page while fewer goods are shown than the server's total. The loading flag keeps a
 * second request from starting while one is out. The order bar and the error reload both call
 * requestFirstPage and then requestData, so the loading layout shows until done() hides it.
 */
package com.miroza.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.index.home.IndexGoodsListHost;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.miroza.shoppingguide.util.helper.FloatButtonHelper;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods of one home category (the host gives its id), in the sort bar's order, a
 * page at a time as the list is scrolled to its end.
 */
public class CategoryPresenter implements BaseCategoryPresenter {

    /**
     * Goods per request, sent as size; the next page number is also worked out from it.
     */
    private static final int PAGE_SIZE = 6;

    private final IndexGoodsListHost host;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;
    /**
     * The server's goods count for this category, taken from the last successful reply. It is 0
     * until a reply comes, which keeps the scroll listener from paging.
     */
    private int total;
    /**
     * Set while a request is out and cleared in both callbacks, so a failed later page can be
     * asked for again by scrolling.
     */
    private boolean loading;

    public CategoryPresenter(IndexGoodsListHost host) {
        this.host = host;
    }

    /**
     * The host gives 1, then on a revisit the list's first visible position. Paging does not use it
     * (the next page follows from the goods loaded): on a revisit the list takes the shared
     * floating button back, shown when the list is past its first goods.
     */
    @Override
    public void setPage(int page) {
        if (adapter != null) {
            bindFloatButton();
            host.getFloatBtnLayout().setVisibility(page > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The floating button is shared by the home lists: it serves this list, with its total. */
    private void bindFloatButton() {
        floatButtonHelper = new FloatButtonHelper(host.getRecyclerView(), host.getFloatBtnLayout(), host.getNumLayout(),
                host.getCurrentNumText(), host.getTotalNumText(), host.getToTopLayout());
        floatButtonHelper.setTotal(total);
    }

    @Override
    public void initAdapter() {
        adapter = new GoodsListAdapter(host.getHostActivity());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailJumper.toGoodsDetail(host.getHostActivity(), adapter.getItem(position));
            }
        });
        host.getRecyclerView().setAdapter(adapter);
        host.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pages only when no request is out, fewer goods are shown than the total, and the
                // last item is visible. Example: with total 20, 12 goods loaded and item 11
                // visible, it asks for page 12 / 6 + 1 = 3.
                if (!loading && adapter.getItemCount() < total
                        && host.getGridLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    load(adapter.getItemCount() / PAGE_SIZE + 1, 0);
                }
            }
        });
        // Binds the button now so that the setTotal calls in load's replies have a helper to
        // reach.
        bindFloatButton();
        host.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(String order) {
                // load reads the sort from the order view when it runs, so page 1 comes back in
                // the new order. Code 70004 makes the reply scroll the list back to the top.
                requestFirstPage();
                requestData(70004);
            }
        });
        host.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload after a failed first page; code 70002 does not move the list.
                requestFirstPage();
                requestData(70002);
            }
        });
    }

    /** Back to the first page: the error layout hidden, the loading layout shown until it comes. */
    @Override
    public void requestFirstPage() {
        host.getErrorReloadLayout().setVisibility(View.GONE);
        host.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void requestData(int requestCode) {
        // Every request code loads page 1; only 70004 changes what the reply does.
        load(1, requestCode);
    }

    private void load(final int requestPage, final int requestCode) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("cid", host.getCategoryId());
        params.put("sort", host.getOrderByView().getOrder());
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        ContentClient.get(host.getHostActivity(), "home/category/goods", params, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ContentClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                loading = false;
                // When the host has no list, the reply is dropped. loading is cleared before this
                // so that paging is not left stuck.
                if (host.getRecyclerView() == null) {
                    return;
                }
                done();
                total = response.getTotal();
                floatButtonHelper.setTotal(total);
                // Later pages are appended; page 1 replaces the list, as after a new sort or a
                // refresh.
                if (requestPage > 1) {
                    adapter.addData(response.getData());
                } else {
                    adapter.setData(response.getData());
                    if (requestCode == 70004) {
                        host.getRecyclerView().scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {
                loading = false;
                LogUtil.error("CategoryPresenter-load-failed-->" + error);
                if (host.getRecyclerView() == null) {
                    return;
                }
                done();
                // A failed later page shows no error layout: the goods already shown stay, and the
                // next scroll to the end asks for that page again.
                if (requestPage == 1) {
                    host.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Ends both kinds of wait, the loading layout of a first load and the swipe layout's refresh
     * spinner, on success and on failure alike.
     */
    private void done() {
        host.getLoadingLayout().setVisibility(View.GONE);
        host.getSwipeLayout().setRefreshing(false);
    }
}

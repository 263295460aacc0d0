package com.miroza.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.index.home.IndexRecyclerHost;
import com.miroza.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.miroza.shoppingguide.page.index.home.bean.HomePickGoods;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home pick list: the home modules, then the pick goods, a page at a time as the list is
 * scrolled to its end. The recommend title shows what the pick goods' coupons have saved.
 */
public class PickPresenter implements BasePickPresenter {

    private static final int PAGE_SIZE = 10;

    private final IndexRecyclerHost host;
    private RecHomePickAdapter adapter;
    private int page = 1;
    private boolean loading;
    private boolean hasMore = true;

    public PickPresenter(IndexRecyclerHost host) {
        this.host = host;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void requestFirstPage() {
        page = 1;
        loading = true;
        ContentClient.get(host.getHostActivity(), "home/modules", null,
                new TypeToken<List<HomePageModulesListBean>>() {
                }.getType(), new ContentClient.Callback<List<HomePageModulesListBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<HomePageModulesListBean>> response) {
                        requestGoods(response.getData());
                    }

                    @Override
                    public void onFailure(Exception error) {
                        failed(error);
                    }
                });
    }

    /** Loads the current page of goods; with modules it replaces the list, else it adds a page. */
    private void requestGoods(final List<HomePageModulesListBean> modules) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        ContentClient.get(host.getHostActivity(), "home/pick", params, HomePickGoods.class, new ContentClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(ApiResponse<HomePickGoods> response) {
                loading = false;
                if (host.getRecyclerView() == null) {
                    return;
                }
                host.getSwipeLayout().setRefreshing(false);
                HomePickGoods goods = response.getData();
                hasMore = !goods.getList().isEmpty();
                if (modules == null) {
                    adapter.addGoods(goods.getList());
                    return;
                }
                if (adapter == null) {
                    initList(host.getHostActivity());
                }
                adapter.setData(modules, String.valueOf(goods.getSaving()), goods.getList());
            }

            @Override
            public void onFailure(Exception error) {
                failed(error);
            }
        });
    }

    private void initList(Activity activity) {
        adapter = new RecHomePickAdapter(activity);
        final GridLayoutManager layoutManager = host.getGridLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isModule(position) ? 2 : 1;
            }
        });
        host.getRecyclerView().setAdapter(adapter);
        host.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    page++;
                    requestGoods(null);
                }
            }
        });
    }

    private void failed(Exception error) {
        loading = false;
        LogUtil.error("PickPresenter-load-failed-->" + error);
        if (host.getSwipeLayout() != null) {
            host.getSwipeLayout().setRefreshing(false);
        }
    }
}

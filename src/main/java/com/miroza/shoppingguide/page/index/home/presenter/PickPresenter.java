package com.miroza.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.index.home.IndexRecyclerHost;
import com.miroza.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.miroza.shoppingguide.page.index.home.bean.HomePickGoods;
import com.miroza.shoppingguide.util.helper.FloatButtonHelper;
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
    private int total;
    private boolean loading;

    public PickPresenter(IndexRecyclerHost host) {
        this.host = host;
    }

    /**
     * The host gives 1, then on a revisit the list's first visible position. Paging does not use it
     * (the next page follows from the goods loaded): on a revisit the list takes the shared
     * floating button back, shown when the list is past its first row.
     */
    @Override
    public void setPage(int page) {
        if (adapter != null) {
            bindFloatButton();
            host.getFloatBtnLayout().setVisibility(page > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The floating button is shared by the home lists: it serves this list, counting its goods only. */
    private void bindFloatButton() {
        FloatButtonHelper floatButtonHelper = new FloatButtonHelper(host.getRecyclerView(), host.getFloatBtnLayout(), host.getNumLayout(),
                host.getCurrentNumText(), host.getTotalNumText(), host.getToTopLayout());
        floatButtonHelper.setTotal(total);
        floatButtonHelper.setLeadingRows(adapter.getItemCount() - adapter.getGoodsCount());
    }

    @Override
    public void requestFirstPage() {
        loading = true;
        ContentClient.get(host.getHostActivity(), "home/modules", null,
                new TypeToken<List<HomePageModulesListBean>>() {
                }.getType(), new ContentClient.Callback<List<HomePageModulesListBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<HomePageModulesListBean>> response) {
                        requestGoods(response.getData(), 1);
                    }

                    @Override
                    public void onFailure(Exception error) {
                        failed(error, true);
                    }
                });
    }

    /** Loads a page of goods; with modules it replaces the list, else it adds the page. */
    private void requestGoods(final List<HomePageModulesListBean> modules, int page) {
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
                host.getLinearErrorReload().setVisibility(View.GONE);
                HomePickGoods goods = response.getData();
                if (modules == null) {
                    adapter.addGoods(goods.getList());
                    return;
                }
                if (adapter == null) {
                    initList(host.getHostActivity());
                }
                total = response.getTotal();
                adapter.setData(modules, String.valueOf(goods.getSaving()), goods.getList());
                // The shared button serves the page that is shown; this one takes it when shown.
                if (host.getUserVisibleHint()) {
                    bindFloatButton();
                }
            }

            @Override
            public void onFailure(Exception error) {
                failed(error, modules != null);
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
                if (!loading && adapter.getGoodsCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    requestGoods(null, adapter.getGoodsCount() / PAGE_SIZE + 1);
                }
            }
        });
    }

    /** A first page that cannot load shows the page's error layout, whose button loads it again. */
    private void failed(Exception error, boolean firstPage) {
        loading = false;
        LogUtil.error("PickPresenter-load-failed-->" + error);
        if (host.getSwipeLayout() != null) {
            host.getSwipeLayout().setRefreshing(false);
            if (firstPage) {
                host.getLinearErrorReload().setVisibility(View.VISIBLE);
                host.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFirstPage();
                    }
                });
            }
        }
    }
}

/*
 * Lists the goods of one category, given by the cid argument, for one page of the 9.9 pager, one
 * server page at a time. initView sets up the list, its paging scroll listener and the reload
 * button, then calls lazyLoad. lazyLoad asks for page 1 only when the page is visible and prepared
 * and nothing is loaded or loading. Later pages come from scrolling to the end. Each successful
 * reply records the page and the server total, and the total reaches the shared floating button
 * only while this page is visible.
 */
package com.miroza.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.util.helper.FloatButtonHelper;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the 9.9 pager: the goods of one category priced 9.9 or less, loaded a page at a
 * time once the page is visible. The floating button is IndexNineNewFragment's, shared by every
 * page, so the page that becomes visible takes it over.
 */
public class IndexNineGoodsListFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Goods per request, sent as size.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recyclerGoods;
    private LinearLayout linearLoading;
    private LinearLayout linearErrorReload;
    private LinearLayoutManager layoutManager;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;
    /**
     * The category id read from the arguments, sent with every request.
     */
    private int cid;
    /** The last page loaded, 0 before the first. */
    private int page;
    /**
     * The server's goods count from the last reply. It is 0 until page 1 comes, which keeps the
     * scroll listener from paging before then.
     */
    private int total;
    /**
     * Set while a request is out, so neither scrolling nor lazyLoad starts a second one.
     */
    private boolean loading;

    /**
     * The cid goes into the arguments, and inflateViews reads it back from there.
     */
    public static IndexNineGoodsListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        IndexNineGoodsListFragment fragment = new IndexNineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nine_fragment_goods_list, container, false);
        cid = getArguments().getInt("cid");
        recyclerGoods = (RecyclerView) rootView.findViewById(R.id.nine_recycler_goods);
        linearLoading = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        linearErrorReload = (LinearLayout) rootView.findViewById(R.id.linear_error_reload);
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoods.setLayoutManager(layoutManager);
        recyclerGoods.addItemDecoration(new SpaceItemDecoration(mActivity, 10018, 10));
        adapter = new GoodsListAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        recyclerGoods.setAdapter(adapter);
        recyclerGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page when no request is out, fewer goods are shown than the
                // total, and the last item is visible. Example: with total 50, pages 1 and 2
                // loaded (40 goods) and item 39 visible, it asks for page 3.
                if (!loading && adapter.getItemCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadGoods(page + 1);
                }
            }
        });
        rootView.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure leaves page unchanged, so reload asks again for the page that failed.
                // That is page 1 when nothing has loaded, else the page after the last one loaded.
                loadGoods(page + 1);
            }
        });
        // Lets a page that is already visible load at once, now that its views are ready.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // page 0 means nothing has loaded. Once page 1 has come, later calls do nothing, and
        // further paging goes through scrolling.
        if (isVisible && isPrepared && page == 0 && !loading) {
            loadGoods(1);
        }
    }

    /** Takes over the shared floating button: its counter shows this list. */
    @Override
    protected void onVisible() {
        LinearLayout numLayout = IndexNineNewFragment.getFloatNumLayout();
        // Each call makes a new helper on this list, so the shared button counts this page's goods
        // against the total known so far.
        floatButtonHelper = new FloatButtonHelper(recyclerGoods, IndexNineNewFragment.getFloatBtnLayout(), numLayout,
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total), IndexNineNewFragment.getFloatToTopLayout());
        floatButtonHelper.setTotal(total);
    }

    private void loadGoods(final int pageNo) {
        loading = true;
        // The loading layout covers only an empty list, so later pages load under the goods
        // already shown.
        if (adapter.getItemCount() == 0) {
            linearLoading.setVisibility(View.VISIBLE);
        }
        linearErrorReload.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(cid));
        params.put("page", String.valueOf(pageNo));
        params.put("size", String.valueOf(PAGE_SIZE));
        ContentClient.get(mActivity, "nine/goods", params, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ContentClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                loading = false;
                linearLoading.setVisibility(View.GONE);
                // page moves only on success, and both the scroll listener and the reload button
                // build on it.
                page = pageNo;
                total = response.getTotal();
                // Page 1 replaces the list; any other page is appended.
                if (pageNo == 1) {
                    adapter.setData(response.getData());
                } else {
                    adapter.addData(response.getData());
                }
                // The button belongs to this page only while the page is visible. A hidden page
                // gets its total set again when onVisible binds the button to it.
                if (isVisible) {
                    floatButtonHelper.setTotal(total);
                }
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("IndexNineGoodsListFragment-loadGoods-->" + error);
                loading = false;
                linearLoading.setVisibility(View.GONE);
                // Shown for any failed page; its reload button asks for that page again.
                linearErrorReload.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        GoodsDetailJumper.toGoodsDetail(mActivity, adapter.getItem(position));
    }
}

package com.miroza.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The results of a search: the goods matching the keyword, a further page each time the list is
 * scrolled to its end; a tap opens the goods' detail.
 */
public class SearchResultActivity extends BaseActivity {

    public static final String INTENT_KEYWORD = "intent_keyword";

    private final GoodsListAdapter adapter = new GoodsListAdapter(this);
    private View emptyView;
    private View errorView;
    private String keyword;
    private int page;
    private int total;
    private boolean pageLoading;

    public static void start(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra(INTENT_KEYWORD, keyword));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        keyword = mIntent.getStringExtra(INTENT_KEYWORD);
        ((TextView) findViewById(R.id.search_result_keyword)).setText(keyword);
        emptyView = findViewById(R.id.relative_empty_base);
        errorView = findViewById(R.id.linear_error_reload);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.search_result_recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new SpaceItemDecoration(this, 10003, 5));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailJumper.toGoodsDetail(SearchResultActivity.this, adapter.getItem(position));
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!pageLoading && adapter.getItemCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadPage(1);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.search_result_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_result_back) {
            finish();
        } else {
            loadPage(1);
        }
    }

    private void loadPage(final int pageNo) {
        pageLoading = true;
        errorView.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(pageNo));
        ContentClient.get(this, "search/goods", params, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ContentClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                pageLoading = false;
                page = pageNo;
                total = response.getTotal();
                if (pageNo == 1) {
                    adapter.setData(response.getData());
                } else {
                    adapter.addData(response.getData());
                }
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception error) {
                pageLoading = false;
                LogUtil.error("search/goods: " + error);
                if (pageNo == 1) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

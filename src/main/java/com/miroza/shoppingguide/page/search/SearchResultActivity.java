/*
 * Shows, in a two-column grid, the goods that one "search/goods" request returns for the keyword
 * passed in the starting intent. initView reads the keyword and sets up the grid and the empty and
 * error views, and initData starts the first load. The back view closes the page, and the only
 * other registered view, the reload button, repeats the request. One adapter lives as long as the
 * activity, and each success replaces its whole list.
 */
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
 * The results of a search: the goods matching the keyword, all in one request; a tap opens the
 * goods' detail.
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * The extra that start writes and initView reads; it must stay the same in both places.
     */
    public static final String INTENT_KEYWORD = "intent_keyword";

    /**
     * A single adapter for the activity's lifetime; each successful load replaces its data instead
     * of making a new adapter.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter(this);
    private View emptyView;
    private View errorView;
    private String keyword;

    /**
     * The only place that puts the keyword extra, so callers should open the page through here.
     */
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
        // Read from the intent BaseActivity holds; loadGoods sends this value on every try.
        keyword = mIntent.getStringExtra(INTENT_KEYWORD);
        ((TextView) findViewById(R.id.search_result_keyword)).setText(keyword);
        emptyView = findViewById(R.id.relative_empty_base);
        errorView = findViewById(R.id.linear_error_reload);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.search_result_recycler);
        // A grid with two columns.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.addItemDecoration(new SpaceItemDecoration(this, 10003, 5));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailJumper.toGoodsDetail(SearchResultActivity.this, adapter.getItem(position));
            }
        });
    }

    @Override
    protected void initData() {
        // Uses the keyword and error view that initView sets, so it must run after initView.
        loadGoods();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.search_result_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    /**
     * Only the back view and the reload button are registered, so any click that is not back is a
     * reload.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_result_back) {
            finish();
        } else {
            loadGoods();
        }
    }

    private void loadGoods() {
        // Hidden at the start of every try, so a reload clears the previous error while the
        // request runs.
        errorView.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // A single request for up to 100 goods; this page has no further pages or load-more.
        params.put("size", "100");
        ContentClient.get(this, "search/goods", params, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ContentClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                adapter.setData(response.getData());
                // Decided by the adapter's count after setData: an empty answer shows the empty
                // view, and a non-empty one hides it.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("search/goods: " + error);
                // The empty view and the current list are left as they were; only the error layout
                // and its reload button appear.
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }
}

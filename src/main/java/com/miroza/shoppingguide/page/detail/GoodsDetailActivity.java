/*
 * Shows one goods' detail: it reads the IntentGoodsDetailBean passed in the intent and asks
 * goods/detail on the content server for that id. It then fills the title and the row list from
 * the answer. loadDetail runs on the first data load and again on each tap of the error reload
 * button. It shows the loading layout, and the callback, which runs on the main thread, swaps that
 * layout for either the filled list or the error layout.
 */
package com.miroza.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.detail.adapter.RecGoodsDetailAdapter;
import com.miroza.shoppingguide.page.detail.bean.DetailPicBean;
import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.miroza.shoppingguide.page.detail.module.DetailHotSaleModule;
import com.miroza.shoppingguide.page.detail.module.DetailRecommendModule;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods detail page, opened by GoodsDetailJumper with an IntentGoodsDetailBean: loads the
 * goods' detail from the content server and lists its recommended goods, its pictures and the
 * hot-sale goods.
 */
public class GoodsDetailActivity extends BaseActivity {

    private IntentGoodsDetailBean intentGoods;
    private TextView tv_goods_detail_title;
    private View linear_loading;
    private View linear_error_reload;
    private RecGoodsDetailAdapter adapter;

    /** The answer of goods/detail. */
    static class GoodsDetail {
        /**
         * Gson fills these by field name, so they must match the answer's keys: goods, pics,
         * recommend and hot_sale.
         */
        NormGoodsBean goods;
        List<DetailPicBean> pics;
        List<DetailRecommendBean> recommend;
        List<DetailRecommendBean> hot_sale;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set by GoodsDetailJumper; loadDetail reads its id, so this must run before the first
        // load.
        intentGoods = (IntentGoodsDetailBean) mIntent.getSerializableExtra(GoodsDetailJumper.INTENT_GOODS);
        tv_goods_detail_title = (TextView) findViewById(R.id.tv_goods_detail_title);
        linear_loading = findViewById(R.id.linear_loading);
        linear_error_reload = findViewById(R.id.linear_error_reload);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_goods_detail);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecGoodsDetailAdapter(this);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, and onClick below picks out the reload button by
        // its id.
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_error_reload) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Hides any earlier error before a retry, so only the loading layout shows.
        linear_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("id", intentGoods.getId());
        // GoodsDetail.class is the data type, so the answer's data arrives as a GoodsDetail.
        ContentClient.get(this, "goods/detail", params, GoodsDetail.class, new ContentClient.Callback<GoodsDetail>() {
            @Override
            public void onSuccess(ApiResponse<GoodsDetail> response) {
                linear_loading.setVisibility(View.GONE);
                GoodsDetail detail = response.getData();
                tv_goods_detail_title.setText(detail.goods.getTitle());
                // Each goods list is wrapped so the adapter can give it a single row, while the
                // pictures stay a plain list and get one row each.
                adapter.setData(new DetailRecommendModule(detail.recommend), detail.pics,
                        new DetailHotSaleModule(detail.hot_sale));
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error("GoodsDetailActivity--load-->" + error);
                linear_loading.setVisibility(View.GONE);
                linear_error_reload.setVisibility(View.VISIBLE);
            }
        });
    }
}

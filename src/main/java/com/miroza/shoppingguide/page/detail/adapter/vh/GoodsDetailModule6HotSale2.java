/*
 * Shows hot-sale goods in a grid nested in the detail list. The constructor fixes the grid's
 * layout manager and spacing once. bindData forwards the module to bindList, which creates the
 * adapter on the first non-empty list and reuses it afterwards. A tap on a grid cell turns that
 * item's id and title into an IntentGoodsDetailBean and opens its detail page through
 * GoodsDetailJumper.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.miroza.shoppingguide.page.detail.module.DetailHotSaleModule;
import com.miroza.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 描述：热销商品
 * Two-column grid of hot-sale goods shown inside the detail list.
 */

public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;

    @Bind(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;
    private RecGoodsDetailHotSaleAdapter adapter;
    private GridLayoutManager layoutManager;
    private SpaceItemDecoration itemDecoration;

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // Vertical scrolling is switched off so the grid never scrolls by itself; vertical drags
        // are left to the enclosing list.
        layoutManager = new GridLayoutManager(context,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecyclerView.setLayoutManager(layoutManager);
        itemDecoration = new SpaceItemDecoration(context, 10003, 5);
        hotRecyclerView.removeItemDecoration(itemDecoration);
        hotRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * This method never changes visibility. A null or empty list leaves the container and any
     * existing adapter as they were, so the grid keeps whatever it last showed.
     */
    private void bindList(DetailHotSaleModule hotSaleModule){
        List<DetailRecommendBean> list = hotSaleModule.getHotSaleList();
        if(list != null){
            LogUtil.debug("GoodsDetailModule6HotSale2--->"+list.size());
            if(list.size() > 0){
                // The adapter, its click listener and the touch listener are created together only
                // here, so each holder ends with one adapter and one touch listener however often
                // it is rebound.
                if(adapter != null){
                    adapter.updateData(list);
                }else {
                    adapter = new RecGoodsDetailHotSaleAdapter(activity,list);
                    adapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean itemBean = new IntentGoodsDetailBean();
                            itemBean.setId(adapter.getItem(position).getId());
                            itemBean.setFromType(20011);
                            itemBean.setGoodsName(adapter.getItem(position).getTitle());
                            GoodsDetailJumper.toGoodsDetail(activity,itemBean);
                        }
                    });
                    hotRecyclerView.setAdapter(adapter);
                    addScrollListener();
                }
            }
        }
    }

    public void bindData(DetailHotSaleModule detailItem){
        bindList(detailItem);
    }

    //添加一个不拦截任何事件的触摸监听
    public void addScrollListener(){
        // Returns false from onInterceptTouchEvent, so the listener never takes over a gesture and
        // touches reach the grid's own handling.
        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
    }
}

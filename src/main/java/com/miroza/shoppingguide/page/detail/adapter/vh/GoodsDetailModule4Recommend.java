/*
 * Shows recommended goods as a horizontally scrolling list inside a detail item. The constructor
 * binds the views and sets the horizontal layout manager and spacing decoration once. bindItem
 * then passes a module to bindRecommend, which shows or hides the container and either creates the
 * adapter on first use or hands the new list to the existing one. Tapping an item builds an
 * IntentGoodsDetailBean from that item and opens its goods detail through GoodsDetailJumper.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.detail.module.DetailRecommendModule;
import com.miroza.shoppingguide.page.detail.adapter.RecGoodsDetailRecommendAdapter;
import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.miroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 描述：详情整体布局-相关推荐布局
 * Horizontal strip of recommended goods in the detail page. It is hidden whenever its list is
 * null or empty.
 */

public class GoodsDetailModule4Recommend extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.linear_goods_detail_recommend_base)
    LinearLayout linear_goods_detail_recommend_base;

    //推荐商品
    @Bind(R.id.recycler_goods_detail_recommend)
    BetterRecyclerView recommendRecycler;
    private RecGoodsDetailRecommendAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpaceItemDecoration itemDecoration;

    /**
     * ButterKnife.bind must run before recommendRecycler is used below, since until then the field
     * is null.
     */
    public GoodsDetailModule4Recommend(View itemView, Activity activity){
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();

        layoutManager = new LinearLayoutManager(activity);
        //横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(layoutManager);

        itemDecoration = new SpaceItemDecoration(activity.getApplicationContext(), 10010, 5);
        recommendRecycler.removeItemDecoration(itemDecoration);
        recommendRecycler.addItemDecoration(itemDecoration);
    }

    /**
     * Only the first non-empty list creates the adapter, sets its click listener and adds the
     * touch listener. Later calls reuse that adapter, so each holder keeps a single adapter and a
     * single touch listener however often it is rebound.
     */
    private void bindRecommend(DetailRecommendModule itemModule){
        List<DetailRecommendBean> list = itemModule.getRecommendList();
        if(list != null){
            if(list.size() > 0 ){
                linear_goods_detail_recommend_base.setVisibility(View.VISIBLE);
                if(adapter != null){
                    adapter.updateData(list);
                }else {
                    adapter = new RecGoodsDetailRecommendAdapter(activity,list);
                    adapter.setOnItemClickListener(new RecGoodsDetailRecommendAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean itemBean = new IntentGoodsDetailBean();
                            itemBean.setId(adapter.getItem(position).getId());
                            itemBean.setFromType(20011);
                            itemBean.setGoodsName(adapter.getItem(position).getTitle());
                            GoodsDetailJumper.toGoodsDetail(activity,itemBean);
                        }
                    });
                    recommendRecycler.setAdapter(adapter);
                    addScrollListener();
                }
            }else {
                linear_goods_detail_recommend_base.setVisibility(View.GONE);
            }
        }else {
            linear_goods_detail_recommend_base.setVisibility(View.GONE);
        }
    }

    /**
     * visible is only logged; whether the strip shows depends solely on the module's recommend
     * list.
     */
    public void bindItem(DetailRecommendModule detailItem,boolean visible){
        LogUtil.debug("GoodsDetailModule4Recommend--bindItem-visible-->"+visible);
        bindRecommend(detailItem);
    }

    //添加一个不拦截任何事件的触摸监听
    public void addScrollListener(){
        // Registered from bindRecommend only when the adapter is first created. Since
        // onInterceptTouchEvent returns false, touches go on to the recycler's normal scrolling.
        recommendRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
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

/*
 * A static row: the constructor keeps the activity and its application context, no views are bound
 * to fields, and refresh has no body, so nothing changes after construction.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 描述：热销推荐大标题
 */

public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public GoodsDetailModule6HotSale1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);

        this.activity = activity;
        this.context = activity.getApplicationContext();

    }

    public void refresh(){

    }
}

/*
 * Holds a static row: the constructor only keeps the activity and its application context, the
 * class declares no bound views, and refresh does nothing, so the row shows its layout as
 * inflated.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 描述：图文介绍大标题布局
 */

public class GoodsDetailModule5Graphic1Title extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public GoodsDetailModule5Graphic1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void refresh(){

    }
}

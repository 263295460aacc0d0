/*
 * Holds a row with no data to bind: the constructor binds the FrameLayout field and keeps the
 * activity and its application context. The class offers no bind method, so the row shows its
 * layout as inflated.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

/**
 * 描述：空视图 VH
 */
public class GoodsDetailModuleEmptyVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    public GoodsDetailModuleEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

}

/*
 * Shows one image of the goods' picture description, scaled to the screen width. The constructor
 * records the screen width in pixels once. bindPicture then sizes the ImageView from the picture's
 * stated width and height and asks ImageLoader to load the URL at that size. One fixed placeholder
 * URL is the exception: it gets zero height and no load.
 */
package com.miroza.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.detail.bean.DetailPicBean;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.picload.ImageLoader;

public class GoodsDetailModule5Graphic2 extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.item_graphic_pic)
    ImageView item_graphic_pic;

    int screenWidth;

    private boolean loaded = false;

    public GoodsDetailModule5Graphic2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void bindPicture(DetailPicBean picBean){
        // The cast requires the image's parent in the item layout to be a RelativeLayout; any
        // other parent makes it throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_graphic_pic.getLayoutParams();
        int picWidth = picBean.getWidth();
        int picHeight = picBean.getHeight();
        // Multiplying by 1.0f forces float division. For example, a screen width of 1080 and a 750
        // by 1500 picture give a ratio of 1.44 and a viewHeight of 2160, so the image fills the
        // width and keeps its aspect ratio.
        float widthRatio = screenWidth/(picWidth * 1.0f);
        LogUtil.debug("RecGoodsDetailPicListAdapter-picWidth-->"+picWidth);
        LogUtil.debug("RecGoodsDetailPicListAdapter-screenWidth-->"+screenWidth);
        LogUtil.debug("RecGoodsDetailPicListAdapter-ratio-->"+widthRatio);
        int viewWidth = screenWidth;
        //按屏幕宽度等比缩放图片高度
        int viewHeight = (int) (picHeight * widthRatio);
        String picUrl = picBean.getUrl();
        LogUtil.debug("RecGoodsDetailPicListAdapter-picUrl-->"+picUrl);
        if(picUrl.equals("https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif")){
            //占位图不显示,高度设为0
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            item_graphic_pic.setLayoutParams(layoutParams);
        }else {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = viewHeight;
            item_graphic_pic.setLayoutParams(layoutParams);
            //显示图片
            ImageLoader.loadImage(context,picUrl,viewWidth,viewHeight, Priority.LOW,item_graphic_pic);
        }
    }
}

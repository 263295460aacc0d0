/*
 * Shows the goods of one super-brand module as narrow cards. Each card reuses the goods-list item
 * layout, set to 110dp wide, with the original price, coupon and sales hidden. Only the picture,
 * title and price are bound. The adapter keeps its own copy of the goods, which refreshData
 * replaces. A click reports the view and the holder's position at click time to the listener.
 */
package com.miroza.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.miroza.shoppingguide.util.base.DensityUtil;
import com.miroza.shoppingguide.util.format.PriceFormatter;
import com.miroza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods strip of the super-brand module: picture, title and price of each goods, in the
 * goods-list item narrowed to a card.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecHomePickSuperBrandGoodsAdapter.GoodsVH> {

    /**
     * Receives the tapped card and its current adapter position, which indexes getItem.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final List<HomePageModulesDataBean.NormGoodsBean> goodsList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> list) {
        this.activity = activity;
        // The goods are copied into this adapter's own list, so later changes to the caller's list
        // do not alter the rows until refreshData.
        goodsList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void refreshData(List<HomePageModulesDataBean.NormGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_goods_list, parent, false);
        // The width is given in dp and converted to pixels, so cards keep the same physical size
        // on every screen density.
        itemView.getLayoutParams().width = DensityUtil.dp2px(110);
        // Original price, coupon and sales are hidden once per created row, so bound rows never
        // show them.
        itemView.findViewById(R.id.tv_goods_org_price).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_goods_coupon).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_goods_sales).setVisibility(View.GONE);
        // A 98dp picture leaves room for the title and price within the narrowed card.
        itemView.findViewById(R.id.img_goods_pic).getLayoutParams().height = DensityUtil.dp2px(98);
        return new GoodsVH(itemView);
    }

    @Override
    public void onBindViewHolder(final GoodsVH holder, int position) {
        HomePageModulesDataBean.NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        // The price is shown with a yuan sign in front of PriceFormatter's text.
        holder.price.setText("¥" + PriceFormatter.format(goods.getPrice()));
        ImageLoader.loadImage(activity, goods.getPic(), holder.pic);
        // Set on every bind and replaces the previous listener, so a reused holder holds only one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so a moved row
                // reports where it is now. A click without a listener, or while the holder has no
                // position, is ignored.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The three views are found once when the holder is made, then reused on every bind.
     */
    static class GoodsVH extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        GoodsVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}

/*
 * Shows a list of DetailRecommendBean goods, each as a picture, title and price inflated from
 * layoutId. The list is copied in at construction and replaced with updateData. A tap reports the
 * row's current position to the listener, and getItem maps that position back to the goods. The
 * hot-sale adapter reuses all of this with its own layout through the protected constructor.
 */
package com.miroza.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.miroza.shoppingguide.util.format.PriceFormatter;
import com.miroza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail page's recommended strip: picture, title and price of each goods. A tap is handed to the
 * OnItemClickListener with the goods' position.
 */
public class RecGoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecGoodsDetailRecommendAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    /**
     * Every layout used must hold img_goods_pic, tv_goods_title and tv_goods_price, since
     * ItemViewHolder looks them up.
     */
    private final int layoutId;
    /**
     * The adapter's own list; changes to the caller's list show only after updateData.
     */
    private final List<DetailRecommendBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> list) {
        this(activity, list, R.layout.detail_item_recommend);
    }

    /**
     * Protected, so only subclasses can pick another layout.
     */
    protected RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> list, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.list.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces every goods and redraws the whole list.
     */
    public void updateData(List<DetailRecommendBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public DetailRecommendBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        DetailRecommendBean goods = list.get(position);
        holder.title.setText(goods.getTitle());
        // The price goes through PriceFormatter behind a yuan sign.
        holder.price.setText("¥" + PriceFormatter.format(goods.getPrice()));
        ImageLoader.loadImage(activity.getApplicationContext(), goods.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the bound position may be stale after rows move. It is
                // NO_POSITION while the row is being removed, and then the tap is dropped, as it
                // is when no listener is set.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        ItemViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}

/*
 * Keeps the goods of a list in one list that setData replaces and addData extends, and binds each
 * goods to a row of item_goods_list. Each bind fills the texts and picture from the goods and sets
 * a click listener. That listener reports the row's position at tap time to whatever was set with
 * setOnItemClickListener. Another adapter can create and bind these rows itself, giving positions
 * shifted by its own leading rows.
 */
package com.miroza.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.util.format.PriceFormatter;
import com.miroza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a list page: picture, title, price after coupon, original price, coupon and
 * sales. A tap on a goods is handed to the page's OnItemClickListener with its position.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final Context context;
    /**
     * The elements of the lists passed to setData and addData are copied in, so later changes to
     * the caller's lists do not reach this adapter.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Replaces the list. */
    public void setData(List<NormGoodsBean> list) {
        goodsList.clear();
        // Clearing first means a null list leaves the adapter empty, and addData still notifies.
        addData(list);
    }

    /** Adds a further page to the end of the list. */
    public void addData(List<NormGoodsBean> list) {
        // A null page adds nothing, but the list is still notified.
        if (list != null) {
            goodsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        // The position must lie from 0 to getItemCount() - 1, or ArrayList throws
        // IndexOutOfBoundsException, so an outer adapter must first subtract its own leading rows.
        return goodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + PriceFormatter.format(goods.getPrice()));
        holder.orgPrice.setText("¥" + PriceFormatter.format(goods.getOrg_price()));
        holder.coupon.setText(context.getString(R.string.goods_coupon, PriceFormatter.format(goods.getCoupon())));
        // A coupon of 0 or less hides the coupon text: 5 shows it, 0 hides it.
        holder.coupon.setVisibility(goods.getCoupon() > 0 ? View.VISIBLE : View.GONE);
        holder.sales.setText(context.getString(R.string.goods_sales, goods.getSales()));
        ImageLoader.loadImage(context, goods.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows
                // later inserts. It counts rows in the adapter set on the RecyclerView, which for
                // the home pick list includes the module rows.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION comes while the row is being removed or the data has changed before
                // the next layout; such taps are dropped.
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView orgPrice;
        final TextView coupon;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            orgPrice = (TextView) itemView.findViewById(R.id.tv_goods_org_price);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}

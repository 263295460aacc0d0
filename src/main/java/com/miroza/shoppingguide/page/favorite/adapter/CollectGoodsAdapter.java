/*
 * Lists the favourite goods and keeps track of which of them are ticked. Ticks are held as goods
 * ids in tickedIds rather than on the rows, so they survive rebinding and list reloads: setData
 * keeps only the ids still present, setSelectMode clears them, and tick, toggleTick and
 * getTickedIds let the page set and read them. onBindViewHolder draws each row from goodsList,
 * selectMode and tickedIds. Every change calls notifyDataSetChanged, so all rows redraw.
 */
package com.miroza.shoppingguide.page.favorite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.miroza.shoppingguide.util.format.PriceFormatter;
import com.miroza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites: picture, title, price and, for an expired goods, the expired mark. In selection
 * mode every goods shows its tick. A tap on a goods is handed to the page's OnItemClickListener.
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.CollectViewHolder> {

    private final Context context;
    private final List<CollectGoodsBean> goodsList = new ArrayList<>();
    /**
     * Linked, so ticked ids come back in the order they were ticked; each id is held only once.
     */
    private final Set<String> tickedIds = new LinkedHashSet<>();
    private boolean selectMode;
    /**
     * Receives the row position only; getItem turns it into the goods.
     */
    private OnItemClickListener onItemClickListener;

    public CollectGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Replaces the list; ticks stay on the goods that are still in it. */
    public void setData(List<CollectGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        // For example, ticks {a, c} and a new list of a and b leave only {a} ticked.
        tickedIds.retainAll(getIds(false));
        notifyDataSetChanged();
    }

    public CollectGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    /** The ids of all goods, or of the expired ones only. */
    public List<String> getIds(boolean expiredOnly) {
        List<String> ids = new ArrayList<>();
        for (CollectGoodsBean goods : goodsList) {
            // With expiredOnly false every goods passes; with true, only those marked expired.
            if (!expiredOnly || goods.isExpired()) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /** Leaving selection mode clears the ticks. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Clears the ticks whichever way the mode is switched, so each new selection starts empty.
        tickedIds.clear();
        notifyDataSetChanged();
    }

    public Set<String> getTickedIds() {
        // The live set, not a copy: changing it alters the ticks without a redraw.
        return tickedIds;
    }

    /** Ticks exactly these goods. */
    public void tick(Collection<String> ids) {
        tickedIds.clear();
        // Ids that are not in the list are stored too, but they match no row.
        tickedIds.addAll(ids);
        notifyDataSetChanged();
    }

    public void toggleTick(String id) {
        // remove returns false when the id was not ticked, and only then is the id added, so one
        // call flips its state.
        if (!tickedIds.remove(id)) {
            tickedIds.add(id);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public CollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final CollectViewHolder holder, int position) {
        CollectGoodsBean goods = goodsList.get(position);
        holder.tick.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The tick is set on every bind, even while hidden, because reused holders would otherwise
        // keep an old state.
        holder.tick.setChecked(tickedIds.contains(goods.getId()));
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + PriceFormatter.format(goods.getPrice()));
        holder.expired.setVisibility(goods.isExpired() ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(context, goods.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the bound position can be stale; a NO_POSITION value or
                // a missing listener drops the tap.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    static class CollectViewHolder extends RecyclerView.ViewHolder {
        final CheckBox tick;
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView expired;

        CollectViewHolder(View itemView) {
            super(itemView);
            tick = (CheckBox) itemView.findViewById(R.id.checkbox_collect_goods);
            pic = (ImageView) itemView.findViewById(R.id.img_collect_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_collect_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_collect_goods_price);
            expired = (TextView) itemView.findViewById(R.id.tv_collect_goods_expired);
        }
    }
}

/*
 * Shows the entries of the 9.9 page's navigation row, each as a picture and a name, from a list
 * the adapter keeps itself. setData replaces the whole list and redraws the row. A tap reports the
 * row's position at the moment of the tap.
 */
package com.miroza.shoppingguide.page.index.nine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.miroza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation row of the 9.9 page: picture and name of each entry. A tap is handed to the
 * OnItemClickListener with the entry's position.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: setData copies the given entries into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private final List<NineIndexBean.NavigationBean> entries = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public NineNavigationAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setData(List<NineIndexBean.NavigationBean> list) {
        entries.clear();
        // A null list leaves the row empty instead of failing.
        if (list != null) {
            entries.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and getItemCount() - 1; the list throws otherwise.
     */
    public NineIndexBean.NavigationBean getItem(int position) {
        return entries.get(position);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nine_item_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(final NavigationViewHolder holder, int position) {
        NineIndexBean.NavigationBean entry = entries.get(position);
        holder.name.setText(entry.getName());
        ImageLoader.loadImage(context, entry.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the row is tapped, not the one it was bound at, since
                // rows can move after binding. NO_POSITION, as for a row being removed, and a
                // missing listener both drop the tap.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    /**
     * Holds the row's picture and name views, found once when the row is made.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        NavigationViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.nine_img_navigation_pic);
            name = (TextView) itemView.findViewById(R.id.nine_tv_navigation_name);
        }
    }
}

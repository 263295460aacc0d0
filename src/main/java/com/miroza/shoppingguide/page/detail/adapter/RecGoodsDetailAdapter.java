/*
 * Lays out the detail page as a flat list of typed rows. setData rebuilds two parallel lists,
 * types and items, in a fixed order, and every other method reads them by position.
 * getItemViewType picks the row type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts the item at that position to what the holder needs. Title rows and
 * the empty row carry a null item.
 */
package com.miroza.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.detail.adapter.vh.GoodsDetailModule4Recommend;
import com.miroza.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic1Title;
import com.miroza.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic2;
import com.miroza.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale1Title;
import com.miroza.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale2;
import com.miroza.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.miroza.shoppingguide.page.detail.bean.DetailPicBean;
import com.miroza.shoppingguide.page.detail.module.DetailHotSaleModule;
import com.miroza.shoppingguide.page.detail.module.DetailRecommendModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the goods detail page: the recommended strip, the title of the pictures, one row
 * per picture, the hot-sale title, the hot-sale grid, and an empty row that ends the list.
 */
public class RecGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; only their being distinct matters, and any code not listed below falls
     * through to the empty row.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_RECOMMEND = 4;
    private static final int TYPE_GRAPHIC_TITLE = 51;
    private static final int TYPE_GRAPHIC = 52;
    private static final int TYPE_HOT_SALE_TITLE = 61;
    private static final int TYPE_HOT_SALE = 62;

    private final Activity activity;
    /**
     * types and items only grow together through addRow, so index i of one always matches index i
     * of the other.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    public RecGoodsDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * With two pictures the rows are recommend, picture title, picture, picture, hot-sale title,
     * hot-sale and empty: seven in all. With no pictures the picture title still appears and there
     * are five rows.
     */
    public void setData(DetailRecommendModule recommend, List<DetailPicBean> pics, DetailHotSaleModule hotSale) {
        // Clearing first makes a second call replace the rows instead of appending to them.
        types.clear();
        items.clear();
        addRow(TYPE_RECOMMEND, recommend);
        addRow(TYPE_GRAPHIC_TITLE, null);
        for (DetailPicBean pic : pics) {
            addRow(TYPE_GRAPHIC, pic);
        }
        addRow(TYPE_HOT_SALE_TITLE, null);
        addRow(TYPE_HOT_SALE, hotSale);
        addRow(TYPE_EMPTY, null);
        // A full refresh, since any row may have changed.
        notifyDataSetChanged();
    }

    private void addRow(int type, Object item) {
        types.add(type);
        items.add(item);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_RECOMMEND:
                return new GoodsDetailModule4Recommend(inflate(inflater, R.layout.detail_module4_recommend, parent), activity);
            case TYPE_GRAPHIC_TITLE:
                return new GoodsDetailModule5Graphic1Title(inflate(inflater, R.layout.detail_module5_graphic1_title, parent), activity);
            case TYPE_GRAPHIC:
                return new GoodsDetailModule5Graphic2(inflate(inflater, R.layout.detail_module5_graphic2, parent), activity);
            case TYPE_HOT_SALE_TITLE:
                return new GoodsDetailModule6HotSale1Title(inflate(inflater, R.layout.detail_module6_hot_sale1_title, parent), activity);
            case TYPE_HOT_SALE:
                return new GoodsDetailModule6HotSale2(inflate(inflater, R.layout.detail_module6_hot_sale2, parent), activity);
            // TYPE_EMPTY lands here, as would any unknown type.
            default:
                return new GoodsDetailModuleEmptyVH(inflate(inflater, R.layout.detail_module_empty, parent), activity);
        }
    }

    private View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent is passed
        // only so the layout's params apply.
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Dispatches on the holder's class, not on the type code, and the empty holder matches no
        // branch and is left unbound. The casts hold because setData pairs each type with its item
        // class.
        if (holder instanceof GoodsDetailModule4Recommend) {
            ((GoodsDetailModule4Recommend) holder).bindItem((DetailRecommendModule) item, true);
        } else if (holder instanceof GoodsDetailModule5Graphic1Title) {
            ((GoodsDetailModule5Graphic1Title) holder).refresh();
        } else if (holder instanceof GoodsDetailModule5Graphic2) {
            ((GoodsDetailModule5Graphic2) holder).bindPicture((DetailPicBean) item);
        } else if (holder instanceof GoodsDetailModule6HotSale1Title) {
            ((GoodsDetailModule6HotSale1Title) holder).refresh();
        } else if (holder instanceof GoodsDetailModule6HotSale2) {
            ((GoodsDetailModule6HotSale2) holder).bindData((DetailHotSaleModule) item);
        }
    }
}

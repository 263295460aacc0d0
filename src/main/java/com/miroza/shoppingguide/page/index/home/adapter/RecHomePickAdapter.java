package com.miroza.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.miroza.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.miroza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import java.util.ArrayList;
import java.util.List;

/**
 * The home pick list: the home modules (super brand, recommend title with the total), then the
 * pick goods, whose rows the goods-list adapter makes and binds.
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String MODULE_SUPER_BRAND = "super_brand";
    public static final String MODULE_RECOMMEND_TITLE = "recommend_title";
    private static final int TYPE_SUPER_BRAND = 1;
    private static final int TYPE_RECOMMEND_TITLE = 2;
    private static final int TYPE_GOODS = 3;

    private final Activity activity;
    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    private final GoodsListAdapter goodsAdapter;
    private String totalText;

    public RecHomePickAdapter(final Activity activity) {
        this.activity = activity;
        goodsAdapter = new GoodsListAdapter(activity);
        // The goods rows belong to this list, so the position they report counts the modules too.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailJumper.toGoodsDetail(activity, goodsAdapter.getItem(position - modules.size()));
            }
        });
    }

    /** Replaces the list: the modules of known types, the total of the recommend title, the goods. */
    public void setData(List<HomePageModulesListBean> moduleList, String totalText, List<NormGoodsBean> goods) {
        modules.clear();
        for (HomePageModulesListBean module : moduleList) {
            if (MODULE_SUPER_BRAND.equals(module.getModule_type()) || MODULE_RECOMMEND_TITLE.equals(module.getModule_type())) {
                modules.add(module);
            }
        }
        this.totalText = totalText;
        goodsAdapter.setData(goods);
        notifyDataSetChanged();
    }

    public void addGoods(List<NormGoodsBean> goods) {
        goodsAdapter.addData(goods);
        notifyDataSetChanged();
    }

    /** The goods rows, without the modules. */
    public int getGoodsCount() {
        return goodsAdapter.getItemCount();
    }

    /** Modules take a whole row; goods one column. */
    public boolean isModule(int position) {
        return position < modules.size();
    }

    @Override
    public int getItemCount() {
        return modules.size() + goodsAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (!isModule(position)) {
            return TYPE_GOODS;
        }
        return MODULE_SUPER_BRAND.equals(modules.get(position).getModule_type()) ? TYPE_SUPER_BRAND : TYPE_RECOMMEND_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_SUPER_BRAND) {
            // A super-brand holder keeps what its module set, so it serves that module alone: a row that
            // scrolls back or is refreshed gets a new holder instead of another module's.
            RecyclerView.ViewHolder holder = new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_modules_super_brand, parent, false), activity);
            holder.setIsRecyclable(false);
            return holder;
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_home_modules_recommend_title, parent, false), activity);
        }
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position), totalText);
        } else {
            ((RecyclerView.Adapter) goodsAdapter).onBindViewHolder(holder, position - modules.size());
        }
    }
}

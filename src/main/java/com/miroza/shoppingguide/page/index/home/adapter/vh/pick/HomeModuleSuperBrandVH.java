/*
 * Fills the super-brand card on the home page from a module list bean. bindData stores module info
 * and data, then calls bindSuperBrandInfo. That method sets the card's margins, its background (an
 * image through Glide or a parsed color) and the store logo. It reads only the first data element,
 * which styles the title and subtitle and fills a horizontal goods list. Text colors are applied
 * in one-shot layout listeners because a gradient needs the laid-out width, while backgrounds are
 * set at once. The goods adapter and item decoration are kept in fields and reused, so a recycled
 * holder updates the same adapter.
 */
package com.miroza.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.miroza.shoppingguide.util.base.DensityUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;
import com.miroza.shoppingguide.util.picload.ImageLoader;
import com.miroza.shoppingguide.util.picload.glide.GlideCacheConfig;
import com.miroza.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 首页-精选-超级大牌
 */
public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The application context from the constructor serves Glide and resource lookups. The Activity
     * is used where an Activity is passed: the layout manager, the goods adapter and the jump to
     * goods detail.
     */
    private Context context;
    private Activity activity;
    // 核心数据
    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * bindSuperBrandInfo reads only element 0 of this list.
     */
    private List<HomePageModulesDataBean> moduleData;

    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;

    // 商品列表布局
    private LinearLayoutManager layoutManager;
    // 商品适配器
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;
    // 分割线
    private SpaceItemDecoration spaceDecoration;


    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        // Binds the views before anything else. The single SpaceItemDecoration created just below
        // is the instance that bindGoods removes and re-adds, so the list never carries it twice.
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;

        // 设置item分割线
        spaceDecoration = new SpaceItemDecoration(context, 10021, 5);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Sets the title text at once, then styles it in two ways: text color or gradient after the
     * next layout, and background right away. With a null title bean nothing is touched, so a
     * recycled view keeps its earlier text and colors.
     */
    private void bindTitle(HomePageModulesDataBean dataBean, TextView tvTitle) {
        HomePageModulesDataBean.TitleBean title = dataBean.getTitle();
        if (title != null) {
            // 显示文字
            final String text = title.getText();
            tvTitle.setText(text);
            // 分析字体颜色相关
            ViewTreeObserver vto = tvTitle.getViewTreeObserver();
            // A gradient is sized from the view's width, which is only known after layout, so the
            // color work waits for the next global layout pass.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it runs once per bind. Without this,
                    // every later layout would rebuild the shader.
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // A gradient of an earlier bind is dropped, so a plain color shows.
                    tvTitle.getPaint().setShader(null);

                    int width = tvTitle.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + width);

                    // 开始颜色
                    String color_start = title.getColor_start();
                    int colorStart = 0;
                    // With no start color the shader is still cleared, but the text color stays
                    // whatever it was before.
                    if (!TextUtils.isEmpty(color_start)) {
                        try {
                            // Color.parseColor throws IllegalArgumentException on text it cannot
                            // read, and the catch only logs it. If the start color parses but the
                            // end color does not, neither a gradient nor a plain color is applied.
                            colorStart = Color.parseColor(color_start);

                            String color_end = title.getColor_end();
                            int colorEnd = 0;
                            if (!TextUtils.isEmpty(color_end)) {
                                colorEnd = Color.parseColor(color_end);
                                // 渐变
                                Shader shader = new LinearGradient(0, 0, width, 0, colorStart,
                                        colorEnd, Shader.TileMode.REPEAT);
                                // Example: start #FF0000, end #0000FF and width 300 run from red
                                // at x 0 to blue at x 300, and REPEAT tiles the gradient past that
                                // point. Setting the text again makes the view redraw with the new
                                // paint shader.
                                tvTitle.getPaint().setShader(shader);
                                tvTitle.setText(text);
                            } else {
                                // With only a start color, the text gets a plain color and no
                                // gradient.
                                tvTitle.setTextColor(colorStart);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });

            // 背景属性
            String bg_start = title.getBg_start();
            int bgColorStart = 0;
            // The background needs no width, so it is set immediately. With no bg_start the title
            // keeps whatever background it had. A bg_start that fails to parse skips the
            // background, and so does an unreadable bg_end after a good start.
            if (!TextUtils.isEmpty(bg_start)) {
                try {
                    bgColorStart = Color.parseColor(bg_start);
                    String bg_end = title.getBg_end();
                    int bgColorEnd = 0;
                    if (!TextUtils.isEmpty(bg_end)) {
                        bgColorEnd = Color.parseColor(bg_end);
                        // 渐变
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgColorStart, bgColorEnd});
                        // LEFT_RIGHT spreads the two colors across the view's full width when the
                        // view is drawn.
                        tvTitle.setBackgroundDrawable(gd);
                    } else {
                        tvTitle.setBackgroundColor(bgColorStart);
                    }
                } catch (Throwable e) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }
    }

    /**
     * 绑定商品
     */
    private void bindGoods(List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        // A null or empty list leaves the layout manager, adapter and items from an earlier bind
        // unchanged.
        if (goodsList != null && goodsList.size() > 0) {
            // 设置横向布局
            layoutManager = new LinearLayoutManager(activity);
            // A new manager is created on every bind.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_super_bran_goods.setLayoutManager(layoutManager);
            // 设置间隔
            recycler_super_bran_goods.removeItemDecoration(spaceDecoration);
            recycler_super_bran_goods.addItemDecoration(spaceDecoration);

            // The adapter is created once per holder and reused. Later binds only hand it the new
            // list, so the click listener below is set once.
            if (goodsAdapter != null) {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                goodsAdapter.refreshData(goodsList);
            } else {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsList);
                // item点击监听
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // 进入商品
                        HomePageModulesDataBean.NormGoodsBean goods = goodsAdapter.getItem(position);
                        // The item is looked up through the goodsAdapter field at click time, so
                        // after refreshData a position maps to the current list. Navigation
                        // happens only when getOverdue() is non-zero; when it is 0, the click does
                        // nothing.
                        if (goods.getOverdue() != 0) {
                            IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                            detailBean.setId(goods.getId());
                            detailBean.setGoodsName(goods.getTitle());
                            detailBean.setFromType(20011);
                            GoodsDetailJumper.toGoodsDetail(activity, detailBean);
                        }
                    }
                });
                // setAdapter is only called in this branch. Later binds rely on the adapter that
                // is already attached.
                recycler_super_bran_goods.setAdapter(goodsAdapter);
            }
        }
    }

    /**
     * 绑定副标题
     */
    private void bindSubtitle(HomePageModulesDataBean dataBean, TextView tvSubTitle) {
        // dataBean must not be null; bindSuperBrandInfo checks it before calling here.
        HomePageModulesDataBean.SubtitleBean subtitle = dataBean.getSubtitle();

        // 是否显示倒计时
        if (dataBean.getShow_count_down() == 1) {
            // A show_count_down of 1 hides the subtitle whatever the subtitle bean holds; for
            // example, show_count_down 1 with non-empty text still gives GONE. Otherwise a null
            // bean or empty text also hides it. Only non-empty text makes the subtitle visible,
            // and then it is styled the same way as the title.
            tvSubTitle.setVisibility(View.GONE);
        } else {
            if (subtitle != null) {
                final String text = subtitle.getText();
                if (TextUtils.isEmpty(text)) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(text);
                    // 分析字体颜色相关
                    ViewTreeObserver vto = tvSubTitle.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            tvSubTitle.getPaint().setShader(null);
                            int width = tvSubTitle.getWidth();
                            LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);

                            // 开始颜色
                            String color_start = subtitle.getColor_start();
                            int colorStart = 0;
                            if (!TextUtils.isEmpty(color_start)) {
                                try {
                                    colorStart = Color.parseColor(color_start);
                                    String color_end = subtitle.getColor_end();
                                    int colorEnd = 0;
                                    if (!TextUtils.isEmpty(color_end)) {
                                        colorEnd = Color.parseColor(color_end);
                                        // 渐变
                                        Shader shader = new LinearGradient(0, 0, width, 0, colorStart,
                                                colorEnd, Shader.TileMode.REPEAT);
                                        tvSubTitle.getPaint().setShader(shader);
                                        tvSubTitle.setText(text);
                                    } else {
                                        tvSubTitle.setTextColor(colorStart);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }
                        }
                    });

                    // 背景属性
                    String bg_start = subtitle.getBg_start();
                    int bgColorStart = 0;
                    if (!TextUtils.isEmpty(bg_start)) {
                        try {
                            bgColorStart = Color.parseColor(bg_start);
                            String bg_end = subtitle.getBg_end();
                            int bgColorEnd = 0;
                            if (!TextUtils.isEmpty(bg_end)) {
                                bgColorEnd = Color.parseColor(bg_end);
                                // 渐变
                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{bgColorStart, bgColorEnd});
                                tvSubTitle.setBackgroundDrawable(gd);
                            } else {
                                tvSubTitle.setBackgroundColor(bgColorStart);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    } else {
                        // Unlike the title, a missing bg_start resets the subtitle background to
                        // transparent, so a recycled subtitle does not keep an earlier background.
                        tvSubTitle.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }
    }

    private void bindSuperBrandInfo() {
        // Null module info skips all card binding, goods included, and the views keep their
        // earlier content.
        if (moduleInfo != null) {
            // The cast needs the base layout's parent to supply FrameLayout params, or it throws
            // ClassCastException. Height wraps the content and width fills the parent. Only the
            // top and bottom margins come from module info, through dp2px; the horizontal margins
            // are 0.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            int top = 0, bottom = 0, left = 0, right = 0;
            top = DensityUtil.dp2px(moduleInfo.getMargin_top());
            bottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
            left = moduleInfo.getMargin_left();
            right = moduleInfo.getMargin_right();
            layoutParams.setMargins(0, top, 0, bottom);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + top);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + bottom);

            linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

            // 背景属性
            String bgImgUrl = moduleInfo.getBg_image();
            String bgColorStr = moduleInfo.getBg_color();
            // An empty image URL takes the color path. A non-empty URL takes the Glide path, and
            // the color string is then ignored.
            if (TextUtils.isEmpty(bgImgUrl)) {
                // A background image still loading for an earlier bind would replace the color.
                Glide.clear(linear_super_brand_bac);
                // 背景颜色
                if (TextUtils.isEmpty(bgColorStr)) {
                    // White is used both when no color is given and, in the catch below, when
                    // parseColor rejects the string.
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(bgColorStr));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // A custom ViewTarget is used because the loaded image must become the layout's
                // background rather than an ImageView's content. getCurrent hands over the
                // drawable's current state.
                Glide.with(context).load(bgImgUrl).into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackgroundDrawable(resource.getCurrent());
                    }
                });
            }

            // 店铺头像属性
            String logoUrl = moduleInfo.getLogo();
            // The logo is loaded with a corner radius of 4 dp through dp2px and cache type ALL.
            ImageLoader.loadRoundImage(context, DensityUtil.dp2px(4.0), 0, GlideCacheConfig.CacheType.ALL, logoUrl, img_super_brand_store_icon);

            if (moduleData != null && moduleData.size() > 0) {
                // Only the first data element is used, and any further elements are ignored.
                // Title, subtitle and goods are bound in that order from it.
                HomePageModulesDataBean dataBean = moduleData.get(0);
                if (dataBean != null) {
                    // 标题属性
                    bindTitle(dataBean, tv_super_brand_title);
                    // 副标题属性
                    bindSubtitle(dataBean, tv_super_brand_subtitle);
                    // 商品数据
                    bindGoods(dataBean.getGoods_list());
                }
            }

        }
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePageModulesListBean data) {
        // data must not be null. Module info and data are copied into fields first because
        // bindSuperBrandInfo reads them from the fields rather than from parameters.
        listBean = data;
        moduleInfo = listBean.getModule_info();
        moduleData = listBean.getModule_data();
        bindSuperBrandInfo();
    }
}

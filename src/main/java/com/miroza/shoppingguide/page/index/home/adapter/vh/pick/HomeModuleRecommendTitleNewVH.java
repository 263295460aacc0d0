/*
 * Fills a home-list title row with a title and a total amount. The adapter builds the holder from
 * an inflated row and an Activity, then calls bindData for each position. bindData stores the
 * module bean and applies title visibility, text and margins from its module info. It then writes
 * the total twice: as formatted text in the hold view and as an animated number in the total view.
 * All state lives in fields, so a recycled holder keeps any value that the new data does not
 * overwrite.
 */
package com.miroza.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.miroza.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.miroza.shoppingguide.util.NumberAnimator;
import com.miroza.shoppingguide.util.base.DensityUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.miroza.shoppingguide.util.format.PriceFormatter;

/**
 * 首页-精选推荐-title
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private Activity activity;
    // 核心数据
    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * bindData overwrites this before updateTotal reads it, so the code here never shows the
     * initial value.
     */
    private String totalText = "2048";

    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;


    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        // Must run before any method touches the @Bind fields, which are filled through the
        // matching ViewBinder.
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 刷新总额
     */
    private void updateTotal() {
        LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalText);
        // The raw string is written first. If parsing, formatting or animating then throws (for
        // null, empty or non-numeric text such as "abc"), the hold view still shows that string.
        tv_modules_home_recommend_title_total_hold.setText(totalText);
        try {
            // Example: "12.5" parses to 12.5f, the hold view is rewritten with PriceFormatter's
            // output and the total view animates toward 12.5. Any Throwable from these three steps
            // is caught and dropped, and the total view keeps what it showed before.
            float total = Float.parseFloat(totalText);
            tv_modules_home_recommend_title_total_hold.setText(PriceFormatter.format(total));
            // 滚动更新
            NumberAnimator.animateNumber(tv_modules_home_recommend_title_total, total, 350L);
        } catch (Throwable e) {
        }
    }

    /**
     * 绑定模块信息
     */
    private void bindModuleInfo() {
        // With null module info nothing changes, so a recycled row keeps its earlier visibility,
        // title and margins.
        if (moduleInfo != null) {
            // 标题是否显示
            if (moduleInfo.getTitle_visible() == 1) {
                // Reached only when title_visible equals exactly 1. Any other value, 0 included,
                // takes the GONE branch and hides the whole row.
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String titleText = moduleInfo.getTitle();
                // A null or empty title leaves the previous text in place rather than clearing it.
                if (!TextUtils.isEmpty(titleText)) {
                    tv_home_modules_recommend_title.setText(titleText);
                }

                // 布局属性
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                // The cast above needs the row's parent to supply LinearLayout params, or it
                // throws ClassCastException. Height is fixed at 50 dp converted by
                // DensityUtil.dp2px, and width fills the parent.
                layoutParams.height = DensityUtil.dp2px(50.0);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                int top = 0, bottom = 0, left = 0, right = 0;
                top = DensityUtil.dp2px(moduleInfo.getMargin_top());
                bottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
                left = moduleInfo.getMargin_left();
                right = moduleInfo.getMargin_right();
                // Only the top and bottom margins come from module info, each passed through
                // dp2px. The horizontal margins are always set to 0.
                layoutParams.setMargins(0, top, 0, bottom);
                // The edited params object is set back so the view requests a new layout that uses
                // it.
                linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
            } else {
                // GONE removes the row from layout entirely, so it takes no space.
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新总额
     */
    private void refreshTotal() {
        updateTotal();
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePageModulesListBean data, String totalText) {
        // data must not be null, since getModule_info is called on it directly. The new total is
        // stored before the two steps below, so updateTotal reads this call's value. Module info
        // is applied first, then the total.
        listBean = data;
        moduleInfo = listBean.getModule_info();
        this.totalText = totalText;
        // 更新模块信息
        bindModuleInfo();
        // 刷新总额
        refreshTotal();
    }
}

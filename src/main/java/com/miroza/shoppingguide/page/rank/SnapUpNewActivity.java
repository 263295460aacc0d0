/*
 * Hosts the ranking screen: a tab strip inflated into a container, a view pager, and a floating
 * button that shows a current and total count plus a to-top control. onCreate looks up the pager
 * and the floating views into static fields. Static getters expose those fields, and
 * SnapUpListFragment reads them through an instance. initView adds the tab layout, sets the title
 * from the intent and then starts the presenter, which initPresenter created with this activity.
 * The back area closes the activity through onClick.
 */
package com.miroza.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.miroza.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.ui.widget.HackyViewPager;
import com.miroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.miroza.shoppingguide.util.PageEventUtil;

/**
 * 排行榜页面
 */
public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    /**
     * Static, so it is shared by all instances and outlives any one activity; it is set in
     * onCreate and returned by getViewPager.
     */
    public static HackyViewPager viewPager; //====================== viewPager Fragment 适配===================
    private CustomTabLayout tabLayout;//====================== 滚动 CustomTabLayout ===========
    @Bind(R.id.linear_snap_up_back) LinearLayout linear_snap_up_back;//====================== 返回 title ===========
    @Bind(R.id.img_snap_up_new_title) ImageView img_snap_up_new_title;
    @Bind(R.id.tv_snap_up_new_title) TextView tv_snap_up_new_title;
    @Bind(R.id.tab) FrameLayout tab;
    private String title = "Title";

    //====================== 悬浮按钮, 显示当前坐标, 回到顶部 ===========
    private static TextView numCurrentText;
    /**
     * These static floating views are reassigned each time an instance runs onCreate. The static
     * getters therefore return the views of the most recently created activity, or null before
     * any.
     */
    private static TextView numTotalText;
    private static LinearLayout numLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatButton; //====================== presenter ===========
    private SnapUpActivityPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpActivityPresenterImpl(this);
    }

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getNumLayout() {//悬浮按钮装数字布局
        return numLayout;
    }

    public static TextView getNumCurrentText() {//悬浮按钮显示当前坐标
        return numCurrentText;
    }

    public static TextView getNumTotalText() {//悬浮按钮显示总数
        return numTotalText;
    }

    public static LinearLayout getToTopLayout() {//悬浮按钮回到顶部
        return toTopLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        //====================== 滚动 CustomTabLayout ===========
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // The tab layout lives inside the indicator layout just inflated into the tab container,
        // so it is looked up within tab; tab must already be bound at this point.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);// 首先获取 CustomTabLayout
        tabLayout.setTabTextSize(15.0F, 15.0F);// 细节设置（非必须）

        //====================== 标题 ===========
        // getStringExtra returns null when "intent_title" is absent, which replaces the "Title"
        // default. The title is read before presenter.init().
        title = mIntent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        // Runs after tabLayout and the title are set, so getTabLayout returns the view from here
        // on rather than null.
        presenter.init();

        // This activity is the click listener, and onClick dispatches on the view id.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public HackyViewPager getViewPager() {
        // Returns the static pager, which stays null until an instance has run onCreate.
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    //======================关闭Activity页面===========
    public void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups come after super.onCreate; findViewById finds these ids only once a
        // content view containing them is set, and returns null otherwise.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);//====================== ViewPager========
        //====================== 悬浮按钮 ========
        numCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, under the same page name that SnapUpListFragment
        // tracks in onVisible.
        PageEventUtil.trackPage(getApplicationContext(), "榜单");

    }
}

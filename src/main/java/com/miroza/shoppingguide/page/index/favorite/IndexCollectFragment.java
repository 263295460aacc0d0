/*
 * A fragment that shows a refreshable list of collected goods, together with select-all,
 * invalid-item, delete, loading, error and not-logged-in views. inflateViews builds the layout,
 * onCreateView binds the widget fields, and initView wires the refresh and click listeners, sets
 * the heading and starts the presenter. Each later visible event reloads data, checks login once
 * and reports the page to PageEventUtil. The CollectView getters hand the bound widgets to
 * CollectPresenterImpl, which drives them. The presenter is assigned only in initPresenter, so
 * initView, onVisible and onRefresh all depend on it having run first.
 */
package com.miroza.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.favorite.CollectView;
import com.miroza.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.miroza.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.miroza.shoppingguide.page.personal.login.UserLoginActivity;
import com.miroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.miroza.shoppingguide.util.PageEventUtil;
import com.miroza.shoppingguide.util.common.LoginUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import d.h.b_2;

/**
 * Implements three interfaces. OnClickListener serves the login button, OnRefreshListener receives
 * pulls from the swipe layout, and CollectView is how the presenter reaches the widgets.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    /**
     * 页面
     **/
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 未登录状态
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * 管理
     */
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    /**
     * 失效部分
     */
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    /**
     * 全选部分
     */
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    /**
     * 删除
     */
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /**
     * 漂浮按钮
     **/
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * 错误页面
     **/
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * 加载页面
     **/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    /**
     * presenter
     **/
    private CollectPresenter presenter;
    /**
     * Holds "Title" until initView sets the page heading. onVisible reports whatever value it
     * holds at that moment to PageEventUtil.trackPage.
     */
    private String title = "Title";
    /**
     * Created anew in inflateViews each time the layout is inflated.
     */
    protected b_2 helper;

    /**************************************************************************/

    public static IndexCollectFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        final IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**************************************************************************/
    private boolean loginChecked = false;

    /** 是否登录 **/
    private void checkLogin() {
        // For example, a user who is logged out makes this fragment visible. checkLogin opens
        // UserLoginActivity and sets the flag. If they come back still logged out, the next
        // onVisible skips the check and no login screen opens.
        if (!loginChecked)
            if (!LoginUtil.isLoggedIn(getContext())) {
                // 没有登录，跳转至登录界面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                // 已登录
                loginChecked = true;
            }
    }

    /**
     * These getters return the bound fields as they are. After onDestroyView they return null,
     * because unbind clears every field, so the presenter must not use them past that point.
     */
    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public LinearLayout getCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are null until bind runs, and bind needs the view that super.onCreateView
        // returned. Every @Bind id must exist in that view. onDestroyView undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (isDataLoaded && isPrepared) {
            try {
                isDataLoaded = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Passes the same code as onRefresh, while initView uses 70002. The load is requested
            // before the login check.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Reports the current title, which is the heading initView set once initView has run.
            PageEventUtil.trackPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after the base class's teardown. From here on, every bound field and
        // CollectView getter gives null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        // This is set before lazyLoad, because lazyLoad checks it.
        isPrepared = true;
        // Makes a pull on the swipe layout call onRefresh, which reloads with 70001.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This is the only view given this fragment as its click listener, so onClick has to
        // handle just that id.
        btn_to_login.setOnClickListener(this);
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // The presenter is started before its first load request, and both calls need
        // initPresenter to have run already.
        presenter.start();
        presenter.loadData(70002);
        // Runs after isPrepared is set, so lazyLoad sees the view as prepared.
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Called separately from initView; the presenter it creates is shared by initView,
        // onVisible and onRefresh.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }


    @Override
    public void onRefresh() {
        // Reloads with the same code onVisible uses. The presenter, reached through
        // getSwipeToLoadLayout, is the one that can end the refresh state.
        presenter.loadData(70001);
    }

    /**
     * 加载布局
     **/
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters, and rootView is not
        // added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new b_2();
    }

    @Override
    public void onClick(View v) {
        // Opens the same login screen as checkLogin, but leaves loginChecked unchanged, so this
        // button works whether or not the automatic check has already run.
        int id = v.getId();
        if (id == R.id.btn_to_login) {
            getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }
    }

}

/*
 * Shows a search page whose views are bound by ButterKnife and driven by AllSearchPresenter
 * through the AllSearchView getters. Each time the page starts, and again on pause if it has not
 * gone invisible since that start, it compares the keyword in SearchKeywordHolder with the last
 * one saved in SearchWordCache. When they differ it offers a dialog to search the new keyword and
 * saves it, so each new keyword is offered once. Searches, whether from that dialog or from
 * applyKeyword, reach the presenter as a Goods_Search_Hot_New with act 1 and the keyword as both
 * name and describe.
 */
package com.miroza.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.data.cache.SearchWordCache;
import com.miroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.miroza.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.miroza.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.ui.widget.CleanableEditText;
import com.miroza.shoppingguide.ui.widget.dialog.ConfirmDialog.ConfirmDialogBuilder;
import com.miroza.shoppingguide.util.helper.KeyboardUtil;
import com.miroza.shoppingguide.util.helper.SearchKeywordHolder;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, AllSearchView {

    /**
     * Page name passed to StatAgent.onPageStart when the page starts.
     */
    private static String  TAG                 = AllSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout           linear_left_back;// 关闭
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout           linearSearchEditBac;// 搜索栏整个背景
    @Bind(R.id.edt_search_keyword)
    CleanableEditText      edtSearchKeyword;// 输入框
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout           linearSearchTvBac;// 不可编辑输入框TV显示
    @Bind(R.id.tv_search_keyword)
    TextView               tvSearchKeyword;// 不可编辑输入框TV显示内容
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout           linearRightIconSearchAll;// 右侧搜索图标
    // Presenter
    private AllSearchPresenter presenter;
    // 是否需要检查新写入的关键词
    private boolean needCheckKeyword = false;

    // 检查是否有新的关键词，如果有，则弹窗提示
    private void checkNewKeyword() {
        // Saving the holder's keyword below makes a second call with the same keyword a no-op. For
        // example, with "a" cached and "b" held, the first call shows the dialog and caches "b",
        // and the next call finds "b" equal to "b" and does nothing.
        String originalKeyword = SearchWordCache.getLastKeyword();// 旧的缓存
        String thisSearchKeyword = SearchKeywordHolder.getKeyword();// 新写入的关键词
        if (!originalKeyword.equals(thisSearchKeyword) && thisSearchKeyword != null
                && !thisSearchKeyword.equals("")) {
            showNewKeywordDialog(thisSearchKeyword);
            SearchWordCache.saveLastKeyword(thisSearchKeyword);// 缓存新的关键词
        }
    }

    private void showNewKeywordDialog(final String keyword) {
        // The dialog is built only while a host activity is attached, because ConfirmDialogBuilder
        // needs it as its context.
        if (mActivity != null) {
            String msg = "" + keyword + "";
            SpannableString spannableString = new SpannableString(msg);
            // Colors the part of the message from index 6 up to two characters before its end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, msg.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(mActivity);
            dialogBuilder.setMessage(spannableString);
            dialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Accepting closes the dialog, then searches the keyword through the
                            // presenter, skipping the search if no presenter has been created.
                            dialog.dismiss();
                            Goods_Search_Hot_New search_New = new Goods_Search_Hot_New();
                            search_New.setAct(1);
                            search_New.setName(keyword);
                            search_New.setDescribe(keyword);
                            if (presenter != null) {
                                presenter.searchNewKeyword(search_New);
                            }
                        }
                    }
            );
            dialogBuilder.setNegativeButton(
                    "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // needCheckKeyword is true only between onStart and the next onInvisible. A pause that
        // follows a start without the page going invisible repeats the keyword check.
        if (needCheckKeyword) {
            checkNewKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only if one was shown, and turns off the pause-time check until
        // the next onStart.
        if (isPageShown) {
            StatAgent.onPageEnd();
        }
        needCheckKeyword = false;
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the views are prepared and the page is visible. There is no loaded flag
        // here, so each call that passes both tests loads again.
        if (isVisible && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (edtSearchKeyword != null) {
                            // Hides the soft keyboard from the input field before finishing the
                            // host activity. The null test covers a click arriving after unbind
                            // has cleared the field.
                            KeyboardUtil.setSoftInputState(edtSearchKeyword, 0);// 关闭输入法
                        }
                        mActivity.finish();
                    }
                }
        );
        // isPrepared must be set before lazyLoad, or this first call would always fail its test.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    /**
     * 获取输入框内的关键词
     */
    public String getSearchKeyword() {
        // Returns the input text trimmed, or "" once unbind has cleared the field.
        return edtSearchKeyword != null
                ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding into the view returned by super fills the @Bind fields. They stay usable until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs before needCheckKeyword is set, so this start checks once now and once
        // more on pause.
        checkNewKeyword();// 检查输入的关键字
        needCheckKeyword = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the layout that super.onCreateView hands back for binding.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void applyKeyword(String keyword) {
        // Null or empty keywords are ignored. Otherwise both the editable field and the read-only
        // text view show the keyword, and the cursor goes to its end: for "shoes", at 5. The
        // presenter is then asked to search it.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New search_Hot_New = new Goods_Search_Hot_New();
            search_Hot_New.setAct(1);
            search_Hot_New.setName(keyword);
            search_Hot_New.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(search_Hot_New);
        }
    }

    public static AllSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored in the arguments under "category_tag".
        args.putString("category_tag", tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

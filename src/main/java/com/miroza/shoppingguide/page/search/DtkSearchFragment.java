/*
 * Shows a search page with a search bar, keyword suggestions, and hot, category and history tag
 * groups, all bound by ButterKnife. DtkSearchPresenter works on these views through the
 * DtkSearchView getters below and can also read the host activity and its intent. The first time
 * the page is both prepared and visible it loads the page data and the search history, and every
 * pause asks the presenter to refresh the history. applyKeyword fills the search bar and starts a
 * search for a given keyword.
 */
package com.miroza.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.miroza.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.miroza.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.miroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.miroza.shoppingguide.ui.widget.CleanableEditText;
import com.miroza.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, DtkSearchView {

    /**
     * Page name passed to StatAgent.onPageStart when the page starts.
     */
    private static String       TAG                     = DtkSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout                linear_left_back;// 关闭
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout                linearSearchEditBac;// 搜索栏整个背景
    @Bind(R.id.edt_search_keyword)
    CleanableEditText           edtSearchKeyword;// 输入框
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout                linearSearchTvBac;// 不可编辑输入框TV显示
    @Bind(R.id.tv_search_keyword)
    TextView                    tvSearchKeyword;// 不可编辑输入框TV显示内容
    @Bind(R.id.linear_right_icon_search)
    LinearLayout                linearRightIconSearch;// 右侧搜索图标
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout              layout_search_word_relative;// 联想关键词背景
    @Bind(R.id.list_relative_search_word)
    ListView                    list_relative_search_word;// 联想关键词列表
    @Bind(R.id.search_history_scrollview)
    ScrollView                  searchHistoryScrollview;// 搜索历史滚动区域
    @Bind(R.id.linear_hot_list)
    LinearLayout                linearHotList;// 🔥搜索热词列表
    @Bind(R.id.tv_search_hot)
    TextView                    tvSearchHot;// 标题
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout               flowlayoutSearchHot;// 内容
    @Bind(R.id.linear_category_list)
    LinearLayout                linearCategoryList;// 🔥搜索热分类列表
    @Bind(R.id.tv_search_category)
    TextView                    tvSearchCategory;// 标题
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout               flowlayoutSearchCategory;// 内容
    @Bind(R.id.linear_history_list)
    LinearLayout                linearHistoryList;// 搜索历史列表
    @Bind(R.id.tv_search_history)
    TextView                    tvSearchHistory;// 标题
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout               flowlayoutSearchHistory;// 内容
    @Bind(R.id.linear_clear_history)
    LinearLayout                linearClearHistory;// 清空搜索历史
    // Presenter
    private DtkSearchPresenter    presenter;

    /**
     * Set true after the first load. Nothing here resets it, not even onDestroyView, so a view
     * recreated for the same instance does not load again.
     */
    private boolean             dataLoaded = false;

    public static DtkSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause and needs initPresenter to have already set presenter.
        presenter.refreshHistory();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only if one was shown.
        if (isPageShown) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // Data and history are loaded together, and only once. Later visible-and-prepared
            // calls are skipped because dataLoaded is already true.
            if (!dataLoaded) {
                presenter.loadData();
                presenter.loadHistory();
                dataLoaded = true;
            }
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
        presenter = new DtkSearchPresenterImpl(this);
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
    public Intent getHostIntent() {
        // Needs an attached host activity, since the intent is read from mActivity.
        return mActivity.getIntent();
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
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding into the view returned by super fills the @Bind fields that the getters return.
        // After onDestroyView unbinds them, every getter returns null.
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
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void onStart() {
        super.onStart();
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the layout that super.onCreateView hands back for binding.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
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
        // text view show the keyword, and the cursor goes to its end: for "bag", at 3. The
        // presenter then searches a Goods_Search_Hot_New with act 1 and the keyword as both name
        // and describe.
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

}

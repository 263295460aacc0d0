/*
 * Runs the in-app search page. loadData wires the search button, the text watcher and the
 * suggestion list, and requests hot words and hot categories, each shown as tags in its own block.
 * Typing requests suggestions for the current text, and an answer is dropped unless the box still
 * holds that text and it is not the keyword just searched. searchKeyword stores the word first in
 * a JSON history in private SharedPreferences, drops any older entry with the same name, redraws
 * the history and opens the results. The searchedKeyword field links these steps by suppressing
 * suggestions after a search.
 */
package com.miroza.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.page.search.DtkSearchView;
import com.miroza.shoppingguide.page.search.SearchResultActivity;
import com.miroza.shoppingguide.util.helper.KeyboardUtil;
import com.miroza.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The in-app search: hot words and hot categories from the content server, suggestions while
 * typing, and the search history kept on the device (newest first, each word once).
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    /**
     * The whole history lives under this one key as a single JSON array of words, in the private
     * "search_history" preferences file.
     */
    private static final String HISTORY_KEY = "words";
    /**
     * Used both to read the stored history and to parse the hot-word and hot-category answers,
     * which share the same element type.
     */
    private static final Type WORDS_TYPE = new TypeToken<List<Goods_Search_Hot_New>>() {
    }.getType();

    private final DtkSearchView view;
    private final Activity activity;
    private final SharedPreferences historyPrefs;
    /**
     * The last keyword searched, or "" after the text changes away from it; while it matches the
     * box, suggestion answers are ignored.
     */
    private String searchedKeyword = "";

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
        activity = view.getHostActivity();
        historyPrefs = activity.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    @Override
    public void loadData() {
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the current text with word(), so blank text is ignored by searchKeyword's
                // trim check.
                searchKeyword(word(view.getSearchKeyword()));
            }
        });
        // Fires on every change, including setText calls from this class, so each change of the
        // box text leads to a loadSuggestions call.
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadSuggestions(view.getSearchKeyword());
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The list is filled with an ArrayAdapter of Strings, so each item is the
                // suggested text itself.
                String keyword = (String) parent.getItemAtPosition(position);
                // setText fires the watcher first: loadSuggestions resets searchedKeyword and
                // requests. searchKeyword then sets searchedKeyword to this word, so that
                // request's answer is dropped when it arrives.
                view.getEdtSearchKeyword().setText(keyword);
                // Puts the cursor after the filled-in text.
                view.getEdtSearchKeyword().setSelection(keyword.length());
                searchKeyword(word(keyword));
            }
        });
        KeyboardUtil.setSoftInputState(view.getEdtSearchKeyword(), 1);
        // Two separate requests; each block is shown or hidden only by its own answer.
        loadWords("search/hot_words", view.getFlowlayoutSearchHot(), view.getLinearHotList());
        loadWords("search/hot_categories", view.getFlowlayoutSearchCategory(), view.getLinearCategoryList());
    }

    @Override
    public void loadHistory() {
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the key removed, getHistory returns an empty list, so the refresh below
                // hides the history block.
                historyPrefs.edit().remove(HISTORY_KEY).apply();
                refreshHistory();
            }
        });
        refreshHistory();
    }

    @Override
    public void refreshHistory() {
        // Reads the history from preferences again each time, so it shows exactly what is stored.
        showWords(view.getFlowlayoutSearchHistory(), getHistory(), view.getLinearHistoryList());
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New searchWord) {
        String keyword = searchWord.getName() == null ? "" : searchWord.getName().trim();
        if (keyword.length() == 0) {
            return;
        }
        // Set before the suggestions are hidden, so suggestion answers still on their way for this
        // text are dropped.
        searchedKeyword = keyword;
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);
        List<Goods_Search_Hot_New> history = getHistory();
        // Walks backwards so that removing an item does not shift entries still to be checked.
        // Every entry with this name goes: [a, b, a] searched with "a" becomes [b], then [a, b]
        // after the insert.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (keyword.equals(history.get(i).getName())) {
                history.remove(i);
            }
        }
        // Stores the trimmed name on the object passed in, so the saved entry matches the
        // de-duplication check above.
        searchWord.setName(keyword);
        history.add(0, searchWord);
        // Writes the whole list back as JSON each time; apply saves it in the background, and the
        // next getHistory already sees the new value.
        historyPrefs.edit().putString(HISTORY_KEY, new Gson().toJson(history)).apply();
        refreshHistory();
        KeyboardUtil.setSoftInputState(view.getEdtSearchKeyword(), 0);
        SearchResultActivity.start(activity, keyword);
    }

    private void loadWords(final String path, final TagFlowLayout flowLayout, final View block) {
        // A null answer list becomes an empty one, which hides the block; a failure is only logged
        // and leaves the block as it was.
        ContentClient.get(activity, path, null, WORDS_TYPE, new ContentClient.Callback<List<Goods_Search_Hot_New>>() {
            @Override
            public void onSuccess(ApiResponse<List<Goods_Search_Hot_New>> response) {
                showWords(flowLayout, response.getData() != null
                        ? response.getData() : new ArrayList<Goods_Search_Hot_New>(), block);
            }

            @Override
            public void onFailure(Exception error) {
                LogUtil.error(path + ": " + error);
            }
        });
    }

    /**
     * Example: after searching "shoes", typing "shoes1" clears searchedKeyword, so answers for the
     * new text can show again.
     */
    private void loadSuggestions(final String keyword) {
        if (!keyword.equals(searchedKeyword)) {
            searchedKeyword = "";
        }
        // Empty text hides the suggestions and sends no request.
        if (keyword.length() == 0) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        ContentClient.get(activity, "search/suggest", Collections.singletonMap("keyword", keyword), type,
                new ContentClient.Callback<List<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<String>> response) {
                        // Only the answer for the text still typed counts, and none while it is the searched text.
                        if (!keyword.equals(view.getSearchKeyword()) || keyword.equals(searchedKeyword)) {
                            return;
                        }
                        List<String> words = response.getData() != null ? response.getData() : new ArrayList<String>();
                        // A new adapter for each answer, which replaces the previous suggestions.
                        view.getListRelativeSearchWord().setAdapter(
                                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, words));
                        // An empty or missing list keeps the container hidden instead of showing
                        // an empty list.
                        view.getLayoutSearchWordRelative().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Exception error) {
                        LogUtil.error("search/suggest: " + error);
                    }
                });
    }

    /** Shows the words as tags (a tap searches the word); the block shows only when there are some. */
    private void showWords(TagFlowLayout flowLayout, final List<Goods_Search_Hot_New> words, View block) {
        // Each tag shows the word's description, while a tap searches the word's name, and the two
        // can differ.
        final LayoutInflater inflater = LayoutInflater.from(activity);
        flowLayout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New word) {
                TextView tag = (TextView) inflater.inflate(R.layout.search_item_tag, parent, false);
                tag.setText(word.getDescribe());
                return tag;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                // Looks the word up by position in the list this adapter was built with.
                searchKeyword(words.get(position));
                // Returning true tells the layout the tap was handled.
                return true;
            }
        });
        block.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A missing key, or stored JSON that parses to null, gives a new empty list. Otherwise Gson
     * builds a new mutable list on each call, which searchKeyword then changes.
     */
    private List<Goods_Search_Hot_New> getHistory() {
        String json = historyPrefs.getString(HISTORY_KEY, null);
        List<Goods_Search_Hot_New> history = json == null ? null : new Gson().<List<Goods_Search_Hot_New>>fromJson(json, WORDS_TYPE);
        return history != null ? history : new ArrayList<Goods_Search_Hot_New>();
    }

    /**
     * Name and description are both the raw keyword; searchKeyword trims the name later.
     */
    private static Goods_Search_Hot_New word(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        return word;
    }
}

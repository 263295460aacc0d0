/*
 * Turns the typed keyword, or a keyword taken from the clipboard, into a search. searchKeyword
 * trims the word's name, ignores it when blank, and otherwise sets the soft input state and opens
 * SearchResultActivity with the keyword. searchNewKeyword writes the word into both the edit box
 * and the keyword text before running the same search. Unlike the in-app search, nothing is stored
 * as history.
 */
package com.miroza.shoppingguide.page.search.presenter;

import android.view.View;

import com.miroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.miroza.shoppingguide.page.search.AllSearchView;
import com.miroza.shoppingguide.page.search.SearchResultActivity;
import com.miroza.shoppingguide.util.helper.KeyboardUtil;

/**
 * The all-goods search: searches the keyword typed in its bar.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a search word from the current text, using it as both the name and the
                // description.
                Goods_Search_Hot_New searchWord = new Goods_Search_Hot_New();
                searchWord.setAct(1);
                searchWord.setName(view.getSearchKeyword());
                searchWord.setDescribe(view.getSearchKeyword());
                searchKeyword(searchWord);
            }
        });
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New searchWord) {
        // A null name counts as empty. Example: "  bag " becomes "bag", while "   " becomes "" and
        // the method returns without opening anything.
        String keyword = searchWord.getName() == null ? "" : searchWord.getName().trim();
        if (keyword.length() == 0) {
            return;
        }
        KeyboardUtil.setSoftInputState(view.getEdtSearchKeyword(), 0);
        SearchResultActivity.start(view.getHostActivity(), keyword);
    }

    @Override
    public void searchNewKeyword(Goods_Search_Hot_New searchWord) {
        // Both views get the untrimmed name, while searchKeyword below searches the trimmed one.
        view.getEdtSearchKeyword().setText(searchWord.getName());
        view.getTvSearchKeyword().setText(searchWord.getName());
        searchKeyword(searchWord);
    }
}

package com.miroza.shoppingguide.page.search.presenter;

import com.miroza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

    /** Sets up the search bar. */
    void loadData();

    /** Opens the results of the word. */
    void searchKeyword(Goods_Search_Hot_New searchWord);

    /** Searches a keyword taken from the clipboard: fills it in and opens its results. */
    void searchNewKeyword(Goods_Search_Hot_New searchWord);
}

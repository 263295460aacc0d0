package com.miroza.shoppingguide.page.search.presenter;

import com.miroza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    /** Sets up the search bar and suggestions, and loads the hot words and hot categories. */
    void loadData();

    /** Sets up the history block and shows the history. */
    void loadHistory();

    /** Shows the history as it is stored now. */
    void refreshHistory();

    /** Searches the word: puts it first in the history and opens its results. */
    void searchKeyword(Goods_Search_Hot_New searchWord);
}

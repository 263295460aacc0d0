package com.miroza.shoppingguide.page.index.nine.presenter;

/**
 * Loads the 9.9 page: its navigation row and one tab and goods page per category.
 */
public interface IndexNinePresenter {

    /** Loads the page; code 70001 is a pull-to-refresh, the others are first loads. */
    void loadData(int code);

    /** Loads the page again (pull-to-refresh). */
    void refresh();
}

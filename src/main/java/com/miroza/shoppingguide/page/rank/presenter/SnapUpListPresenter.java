package com.miroza.shoppingguide.page.rank.presenter;

/**
 * A ranking page's presenter: its goods list, its loads and the floating button.
 */
public interface SnapUpListPresenter {

    /** The list's first visible position; a list already built takes the floating button back. */
    void setPosition(int position);

    void initList();

    /** 70004 first load (shows the loading view), 70001 refresh. */
    void loadData(int type);

}

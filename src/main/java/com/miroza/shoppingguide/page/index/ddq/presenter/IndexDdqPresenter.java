package com.miroza.shoppingguide.page.index.ddq.presenter;

/**
 * Loads the flash-sale page: for the container the rounds of the day, for a round's list page
 * that round's goods.
 */
public interface IndexDdqPresenter {

    /** Container: loads the rounds and fills the pager and the indicator. */
    void loadData();

    /** List: the first visible goods of the page that is shown; the floating button follows it. */
    void setPosition(int position);

    /** List: prepares the list before its first load. */
    void initData();

    /** List: loads the round's goods (70004 first load, 70001 refresh). */
    void loadData(int code);
}

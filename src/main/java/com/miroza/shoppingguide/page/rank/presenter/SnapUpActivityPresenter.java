package com.miroza.shoppingguide.page.rank.presenter;

/**
 * The rankings activity's presenter: fills the pager and the tab strip with the ranking categories.
 */
public interface SnapUpActivityPresenter {

    void init();

}

package com.miroza.shoppingguide.page.index.home.presenter;

/**
 * Loads the home pick list (modules and pick goods).
 */
public interface BasePickPresenter {

    void setPage(int page);

    void requestFirstPage();
}

package com.miroza.shoppingguide.page.index.home.presenter;

/**
 * Loads the goods list of one home category.
 */
public interface BaseCategoryPresenter {

    void setPage(int page);

    void initAdapter();

    void requestFirstPage();

    /** Loads the first page: 70001 pull-to-refresh, 70002 and 70004 first loads. */
    void requestData(int requestCode);
}

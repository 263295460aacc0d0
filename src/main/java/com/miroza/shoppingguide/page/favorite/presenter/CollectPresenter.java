package com.miroza.shoppingguide.page.favorite.presenter;

/**
 * Drives the favourites page: start() sets the page up, loadData(code) loads the signed-in
 * user's favourites (70002 first load, with the loading layout; 70001 refresh).
 */
public interface CollectPresenter {

    void start();

    void loadData(int code);
}

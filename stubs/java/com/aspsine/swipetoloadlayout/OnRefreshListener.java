/*
 * Stand-in for the pull-to-refresh library's listener (not served by a package registry).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

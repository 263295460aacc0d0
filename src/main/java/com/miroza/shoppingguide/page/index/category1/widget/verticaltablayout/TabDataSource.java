/*
 * Supplies a vertical tab list with its tab count and, for each position, the item's height, type,
 * badge and item data as TabView types.
 */
package com.miroza.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabDataSource {

    int getTabCount();
    int getItemHeight(int position);
    int getItemType(int position);
    TabView.TabBadge getTabBadge(int position);
    TabView.TabItem getTabItem(int position);

}

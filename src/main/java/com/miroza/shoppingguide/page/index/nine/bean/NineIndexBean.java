package com.miroza.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The 9.9 page as the content server gives it: the navigation row's entries and the categories,
 * one tab and goods page each.
 */
public class NineIndexBean {

    private List<NavigationBean> navigation;
    private List<CategoryBean> categories;

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public List<CategoryBean> getCategories() {
        return categories;
    }

    /** An entry of the navigation row: its name, picture and the category whose page it opens. */
    public static class NavigationBean {
        private String name;
        private String pic;
        private int cid;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getCid() {
            return cid;
        }
    }

    public static class CategoryBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

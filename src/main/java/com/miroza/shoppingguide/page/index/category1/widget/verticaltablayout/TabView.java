package com.miroza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;

/**
 * One tab of the vertical tab strip: a view that can be checked.
 */
public class TabView extends TabItemView {

    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** The badge shown on a tab. */
    public static class TabBadge {
    }

    /** The content of a tab. */
    public static class TabItem {
    }
}

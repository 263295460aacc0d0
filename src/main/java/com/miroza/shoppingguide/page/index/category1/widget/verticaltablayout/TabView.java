package com.miroza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;

/**
 * One tab of the vertical tab strip: a view that can be checked.
 */
public class TabView extends TabItemView {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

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

    /** While checked, the drawable state holds state_checked, as a Checkable view's does. */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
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

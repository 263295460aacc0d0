/*
 * Base for tab item views: an abstract FrameLayout whose concrete subclasses must supply
 * checked-state behaviour by implementing Checkable's setChecked, isChecked and toggle.
 */
package com.miroza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable {

    public TabItemView(Context context) {
        super(context);
    }

}

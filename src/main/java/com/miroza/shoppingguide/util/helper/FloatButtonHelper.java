package com.miroza.shoppingguide.util.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Drives the floating button of a goods list. It shows once the list's first row has scrolled
 * out of view; while the list moves it shows the position of the last visible goods and the total,
 * and when the list rests it shows the back-to-top control, which scrolls the list to the top.
 * Pages that share one button each make a helper when they are shown: the newest serves the
 * button, and the list served before lets it go.
 */
public class FloatButtonHelper {

    private final RecyclerView list;
    private final View floatButton;
    private final View numLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTopLayout;
    private int leadingRows;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            update(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            update(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    };

    public FloatButtonHelper(RecyclerView list, View floatButton, View numLayout, TextView currentText,
                             TextView totalText, View toTopLayout) {
        this.list = list;
        this.floatButton = floatButton;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        floatButton.setVisibility(View.GONE);
        Object former = floatButton.getTag();
        if (former instanceof FloatButtonHelper) {
            ((FloatButtonHelper) former).list.removeOnScrollListener(((FloatButtonHelper) former).scrollListener);
        }
        floatButton.setTag(this);
        list.addOnScrollListener(scrollListener);
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTop();
            }
        });
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTop();
            }
        });
    }

    /** The count of all goods of the list, including those not loaded yet; shown while this helper serves the button. */
    public void setTotal(int total) {
        if (floatButton.getTag() == this) {
            totalText.setText(String.valueOf(total));
        }
    }

    /** Rows above the goods (a list's modules), which the counter leaves out. */
    public void setLeadingRows(int rows) {
        leadingRows = rows;
    }

    private void update(boolean moving) {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        floatButton.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
        currentText.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1 - leadingRows));
        numLayout.setVisibility(moving ? View.VISIBLE : View.GONE);
        toTopLayout.setVisibility(moving ? View.GONE : View.VISIBLE);
    }

    private void toTop() {
        list.scrollToPosition(0);
        floatButton.setVisibility(View.GONE);
    }
}

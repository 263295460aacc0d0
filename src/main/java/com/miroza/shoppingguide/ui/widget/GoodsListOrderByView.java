package com.miroza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;

/**
 * The sort bar of a goods list: default order, by sales, by price. Choosing another order marks
 * it and tells the listener, which loads the list again in that order.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChanged(String order);
    }

    private static final String[] ORDERS = {"default", "sales", "price"};
    private static final int[] TITLES = {R.string.home_order_default, R.string.home_order_sales, R.string.home_order_price};

    private String order = ORDERS[0];
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ORDERS.length; i++) {
            final String value = ORDERS[i];
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(getResources().getColorStateList(R.color.color_index_tab));
            item.setSelected(i == 0);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(value);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public String getOrder() {
        return order;
    }

    private void select(String value) {
        if (value.equals(order)) {
            return;
        }
        order = value;
        for (int i = 0; i < ORDERS.length; i++) {
            getChildAt(i).setSelected(ORDERS[i].equals(value));
        }
        if (listener != null) {
            listener.onOrderChanged(value);
        }
    }
}

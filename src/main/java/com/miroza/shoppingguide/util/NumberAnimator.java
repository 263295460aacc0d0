/*
 * Counts a text view's number up from 0 to the target over the given duration. A float
 * ValueAnimator drives it, and on each frame the text is rewritten through PriceFormatter, so
 * every step reads as a price.
 */
package com.miroza.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.miroza.shoppingguide.util.format.PriceFormatter;

/**
 * Counts a text view up from 0 to an amount, written as a price.
 */
public class NumberAnimator {

    public static void animateNumber(final TextView textView, float target, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat animates Float values, so the cast holds. PriceFormatter rounds each
                // frame to two decimals, for example 7.5 gives "7.5".
                textView.setText(PriceFormatter.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}

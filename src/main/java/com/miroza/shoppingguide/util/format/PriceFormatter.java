package com.miroza.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * Writes an amount of money the short way: at most two decimals, no trailing zeros
 * (12.50 gives "12.5", 9.0 gives "9").
 */
public class PriceFormatter {

    public static String format(double amount) {
        return new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}

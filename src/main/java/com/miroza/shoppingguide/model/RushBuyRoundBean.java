package com.miroza.shoppingguide.model;

import java.io.Serializable;

/**
 * One flash-sale round of the day as the content server lists it: its code, the start time shown
 * for it and its state at the server's clock.
 */
public class RushBuyRoundBean implements Serializable {

    public static final int STATUS_ENDED = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_UPCOMING = 2;

    private int round;
    private String round_show;
    private int status;

    public int getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}

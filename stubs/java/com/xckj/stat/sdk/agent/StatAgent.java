/*
 * Stand-in for an analytics SDK that no package registry serves: it only takes the calls that
 * the app makes and sends nothing anywhere.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;

public class StatAgent {

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd() {
    }
}

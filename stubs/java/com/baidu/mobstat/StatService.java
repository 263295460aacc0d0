/*
 * Stand-in for an analytics SDK that no package registry serves: it only takes the calls that
 * the app makes and sends nothing anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}

package com.miroza.shoppingguide.util;

import android.content.Context;

import com.miroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Records that a page was shown, under its name.
 */
public class PageEventUtil {

    public static void trackPage(Context context, String pageName) {
        LogUtil.debug("PageEventUtil-trackPage-->" + pageName);
        StatAgent.onEvent(context, "page_view", pageName);
    }
}

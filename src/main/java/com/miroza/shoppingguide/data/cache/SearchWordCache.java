/*
 * Keeps one keyword in the app's private shared preferences; every static method works through the
 * single prefs object that init sets.
 */
package com.miroza.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyword that the search page last prompted for, kept across runs.
 */
public class SearchWordCache {

    private static final String PREFS = "search_word";
    private static final String KEY_LAST = "last_keyword";
    private static SharedPreferences prefs;

    /**
     * Must run once before getLastKeyword or saveLastKeyword, since both use prefs.
     */
    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getLastKeyword() {
        // Returns the empty string when no keyword has been saved.
        return prefs.getString(KEY_LAST, "");
    }

    public static void saveLastKeyword(String keyword) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs.edit().putString(KEY_LAST, keyword).apply();
    }
}

/*
 * Keeps the sign-in token in private shared preferences of the application context. saveLogin
 * writes it and getToken reads it. isLoggedIn counts a user as signed in exactly when a non-empty
 * token is stored.
 */
package com.miroza.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The stored sign-in: the token that the content server gave the signed-in user.
 */
public class LoginUtil {

    private static final String PREFS = "login";
    private static final String KEY_TOKEN = "token";

    public static boolean isLoggedIn(Context context) {
        // A token never saved (null) and an empty string both mean signed out.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void saveLogin(Context context, String token) {
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // immediate getToken already sees the new token.
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

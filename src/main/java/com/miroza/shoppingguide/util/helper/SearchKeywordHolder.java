package com.miroza.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The keyword last put on the clipboard: the text of the clipboard's first item, trimmed
 * ("" when it holds no text). init gives it the clipboard to read.
 */
public class SearchKeywordHolder {

    private static ClipboardManager clipboard;

    public static void init(Context context) {
        clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static String getKeyword() {
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        return text == null ? "" : text.toString().trim();
    }
}

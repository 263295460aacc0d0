package com.miroza.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that asks to confirm: a message and two buttons, made by ConfirmDialogBuilder.
 */
public class ConfirmDialog {

    public static class ConfirmDialogBuilder {

        private final AlertDialog.Builder builder;

        public ConfirmDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public void setMessage(CharSequence message) {
            builder.setMessage(message);
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}

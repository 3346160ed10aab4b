/*
 * Shows a titled dialog for a download failure with two buttons: "try again" runs the caller's
 * listener and "cancel" only closes it.
 */
package com.fenvinex.recipe.salmonrecipe.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The download error dialogs; "try again" calls the given listener.
 */
public class Alerts {

    public static void timeoutErrorAlert(Context context, DialogInterface.OnClickListener onClickTryAgain) {
        show(context, "Timeout", "The server took too long to answer.", onClickTryAgain);
    }

    public static void internetConnectionErrorAlert(Context context, DialogInterface.OnClickListener onClickTryAgain) {
        show(context, "No connection", "Please check your internet connection.", onClickTryAgain);
    }

    private static void show(Context context, String title, String message, DialogInterface.OnClickListener onClickTryAgain) {
        // This is the androidx appcompat dialog, so the context needs an AppCompat theme; the
        // dialog is shown at once and not returned.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("try again", onClickTryAgain)
                .setNegativeButton("cancel", null)
                .show();
    }
}

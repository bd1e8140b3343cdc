/*
 * Builds the startup alert with the app name as title, startup_text as message, and an OK button
 * whose null listener only closes the dialog.
 */
package net.mivorio.dev355173.app359159;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the startup dialog.
 */
public class DialogFactory {

    public static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                .setMessage(R.string.startup_text)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}

package net.mivorio.dev355173.app359159;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shows the startup dialog (id 0) on the app's first start only.
 */
public class StartupHelper {

    public static void start(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("startup",
                Context.MODE_PRIVATE);
        if (!prefs.getBoolean("started", false)) {
            prefs.edit().putBoolean("started", true).commit();
            activity.showDialog(0);
        }
    }
}

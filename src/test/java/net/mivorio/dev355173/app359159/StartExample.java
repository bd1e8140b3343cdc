/*
 * Starts the launcher activity under Robolectric and prints its title, the URL its WebView loaded,
 * the title of each options-menu item and any dialog that is showing; it asserts nothing.
 */
package net.mivorio.dev355173.app359159;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command of the README, not a test: starts the manifest's launcher activity under
 * Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Reads the launcher class from the manifest at run time, so the output follows whichever
        // activity is the launcher.
        Class<? extends Activity> screenClass = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, launch).setup().get();
        // Builds the options menu into a RoboMenu so its items can be listed.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);

        System.out.println("Screen: " + screen.getTitle());
        System.out.println("WebView loaded: "
                + shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl());
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
        // The startup dialog only shows on a first start; the null and isShowing checks skip the
        // line otherwise.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog showing: " + shadowOf(dialog).getTitle() + ": "
                    + shadowOf(dialog).getMessage());
        }
    }
}

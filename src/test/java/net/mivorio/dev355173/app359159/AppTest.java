/*
 * Robolectric checks of app-wide behaviour: the launcher entry and its first URL, the startup
 * dialog shown on the first start only, and the handling of unknown menu items and a null action
 * bar.
 */
package net.mivorio.dev355173.app359159;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherScreenOpensAndLoadsStartUrl() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest, so the test fails if another activity becomes
        // the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Facebook42231.class.getName(), launch.getComponent().getClassName());

        Facebook42231 screen = Robolectric.buildActivity(Facebook42231.class, launch).setup().get();
        assertEquals("https://m.facebook.com/", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void startupDialogShowsOnTheFirstStartOnly() {
        Facebook42231 first = Robolectric.buildActivity(Facebook42231.class).setup().get();
        // Dialog id 0 is the startup dialog, and each test starts with fresh preferences, so this
        // first screen shows it.
        assertEquals(Integer.valueOf(0), shadowOf(first).getLastShownDialogId());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(first.getString(R.string.startup_text), shadowOf(dialog).getMessage());

        // The second screen in the same test finds the started preference already true and shows
        // no dialog.
        Facebook42232 next = Robolectric.buildActivity(Facebook42232.class).setup().get();
        assertNull(shadowOf(next).getLastShownDialogId());
    }

    @Test
    public void otherMenuItemsAndAMissingActionBarAreLeftAlone() {
        Facebook42231 screen = Robolectric.buildActivity(Facebook42231.class).setup().get();
        // android.R.id.home is none of the four page ids, so the menu returns false and starts
        // nothing.
        assertFalse(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Passes as long as no exception is thrown.
        ActionBarHelper.restoreTheme(null, 0);
    }
}

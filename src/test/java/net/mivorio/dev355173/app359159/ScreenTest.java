/*
 * Runs every test once per screen class through a parameterized Robolectric runner, building each
 * screen with an optional navigation-page extra. Helpers find the WebView, read the action bar
 * colour by reflection, fill the history and press back. The tests then drive the WebView's shadow
 * and its registered clients, and the menu, to check start loading, recreation, refresh progress,
 * back handling, downloads, page navigation, location answers and the theme applied again at
 * start.
 */
package net.mivorio.dev355173.app359159;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The jobs that each of the four screens does with its own code. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {

    /**
     * Intent extra key for a page path: a non-empty value opens an asset page, and an empty one
     * opens the start URL.
     */
    private static final String PAGE = "net.mivorio.dev355173.app359159.NAVIGATION_PAGE";

    /**
     * Each inner array is the constructor's argument list, and {0} names each run after its screen
     * class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {{Facebook42231.class}, {Facebook42232.class},
                {Facebook42233.class}, {Facebook42234.class}});
    }

    private final Class<? extends Activity> screenClass;

    public ScreenTest(Class<? extends Activity> screenClass) {
        this.screenClass = screenClass;
    }

    /**
     * A null page leaves the extra out entirely, which is a different case from the empty string
     * tested below; setup() brings the activity to resumed.
     */
    private ActivityController<? extends Activity> open(String page) {
        Intent intent = new Intent();
        if (page != null) {
            intent.putExtra(PAGE, page);
        }
        return Robolectric.buildActivity(screenClass, intent).setup();
    }

    private static WebView webView(Activity screen) {
        return (WebView) screen.findViewById(R.id.webView1);
    }

    /**
     * Finds the framework's action_bar_container by resource name and reads its private
     * mBackground field; the cast fails unless the bar background is a ColorDrawable.
     */
    private static int barColor(Activity screen) {
        View bar = screen.getWindow().getDecorView().findViewById(screen.getResources()
                .getIdentifier("action_bar_container", "id", "android"));
        return ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
    }

    @Test
    public void opensWithStartUrlHomeIconAndThemeColor() {
        Activity screen = open(null).get();
        assertEquals("https://m.facebook.com/", shadowOf(webView(screen)).getLastLoadedUrl());
        ImageView home = (ImageView) screen.findViewById(android.R.id.home);
        assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());
        // The bar colour expected for the default theme index.
        assertEquals(0xFF3B5998, barColor(screen));
    }

    @Test
    public void navigationExtraOpensAssetPageAndEmptyOneTheStartUrl() {
        assertEquals("file:///android_asset/" + screenClass.getSimpleName() + "/page.html",
                shadowOf(webView(open("/page.html").get())).getLastLoadedUrl());
        assertEquals("https://m.facebook.com/",
                shadowOf(webView(open("").get())).getLastLoadedUrl());
    }

    // Two pages in the WebView's history, the second one shown.
    private static void browse(Activity screen) {
        shadowOf(webView(screen)).pushEntryToHistory("https://m.facebook.com/");
        shadowOf(webView(screen)).pushEntryToHistory("https://m.facebook.com/two");
    }

    @Test
    public void historySurvivesRecreationUnlessALinkIsGiven() {
        ActivityController<? extends Activity> controller = open(null);
        browse(controller.get());
        // recreate() saves and restores the instance state; the new WebView shows the last entry
        // and can still go back.
        Activity again = controller.recreate().get();
        assertEquals("https://m.facebook.com/two", shadowOf(webView(again)).getLastLoadedUrl());
        assertTrue(webView(again).canGoBack());

        // With a page extra, the recreated screen loads the asset page again instead of the
        // restored history.
        controller = open("/page.html");
        browse(controller.get());
        assertEquals("file:///android_asset/" + screenClass.getSimpleName() + "/page.html",
                shadowOf(webView(controller.recreate().get())).getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileAPageLoads() {
        Activity screen = open(null).get();
        // True only if the screen handled the refresh item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        assertEquals(1, shadowOf(webView(screen)).getReloadInvocations());

        // A menu is built by hand so that a refresh item exists whose action view onPageStarted
        // can swap.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        ShadowWebView web = shadowOf(webView(screen));
        // The shadow returns the WebViewClient the screen registered, so calling it acts as a real
        // page start.
        web.getWebViewClient().onPageStarted(webView(screen), "https://m.facebook.com/", null);
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
        // A menu built while the page loads must take the progress view from the screen's state,
        // because no later showProgress call reaches it.
        RoboMenu builtMidLoad = new RoboMenu(screen);
        screen.onCreateOptionsMenu(builtMidLoad);
        assertTrue(builtMidLoad.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
        web.getWebViewClient().onPageFinished(webView(screen), "https://m.facebook.com/");
        // On finish, the action view goes back to null, the plain refresh item.
        assertNull(builtMidLoad.findItem(R.id.refresh).getActionView());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        Activity screen = open(null).get();
        browse(screen);
        // With two entries, the first back steps to the first entry and leaves nothing to go back
        // to, so the second back finishes the screen.
        pressBack(screen);
        assertEquals(1, shadowOf(webView(screen)).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    /**
     * Sends a full press, down then up, as a hardware key would.
     */
    private static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void downloadGoesToTheSystemAsViewIntent() {
        Activity screen = open(null).get();
        // Calls the screen's registered DownloadListener directly; only the URL should reach the
        // intent.
        shadowOf(webView(screen)).getDownloadListener().onDownloadStart(
                "https://m.facebook.com/a.pdf", "agent", "attachment", "application/pdf", 10);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://m.facebook.com/a.pdf"), started.getData());
    }

    @Test
    public void pagesMenuOpensEachScreen() {
        Activity screen = open(null).get();
        // The items follow the order of screens(), so index i pairs each menu id with the class it
        // should start.
        int[] items = {R.id.Facebook42231, R.id.Facebook42232, R.id.Facebook42233,
                R.id.Facebook42234};
        for (int i = 0; i < items.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // start.
            assertTrue(shadowOf(screen).clickMenuItem(items[i]));
            assertEquals(((Class<?>) screens().get(i)[0]).getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void locationRequestGetsTheScreensAnswer() {
        Activity screen = open(null).get();
        for (boolean enabled : new boolean[] {false, true}) {
            // Sets the private field by name; the chrome client reads it on each prompt, so both
            // values show through on the same screen.
            ReflectionHelpers.setField(screen, "geolocationEnabled", enabled);
            List<Object> answer = new ArrayList<>();
            // The lambda implements GeolocationPermissions.Callback and records origin, allow and
            // retain in order.
            shadowOf(webView(screen)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                    "https://m.facebook.com", (origin, allow, retain) -> answer.addAll(
                            Arrays.asList(origin, allow, retain)));
            assertEquals(Arrays.asList("https://m.facebook.com", enabled, false), answer);
        }
    }

    @Test
    public void themeColorIsAppliedAgainAtStart() {
        ActivityController<? extends Activity> controller = open(null);
        // Changes themeIndex after creation, then restarts; getting 0xFF2E7D32, the colour at
        // index 1, shows that start applies the theme again rather than keeping the colour set at
        // creation.
        ReflectionHelpers.setField(controller.get(), "themeIndex", 1);
        controller.pause().stop().restart().start();
        assertEquals(0xFF2E7D32, barColor(controller.get()));
    }
}

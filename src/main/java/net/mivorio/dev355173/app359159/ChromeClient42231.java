/*
 * Answers each location prompt from a screen's WebView with that screen's geolocationEnabled flag.
 */
package net.mivorio.dev355173.app359159;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's location request with the screen's geolocationEnabled.
 */
public class ChromeClient42231 extends WebChromeClient {

    private final Facebook42231 activity;

    public ChromeClient42231(Facebook42231 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // The flag is read per prompt, and retain false keeps the answer from outlasting the
        // current page.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}

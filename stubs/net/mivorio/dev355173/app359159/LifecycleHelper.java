package net.mivorio.dev355173.app359159;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad and analytics hooks: this build has no ad or analytics service, so each
 * hook does nothing.
 */
public class LifecycleHelper {

    public static void handleBackPressed(Activity activity) {
    }

    public static void setupBanner(Activity activity, LinearLayout layout,
            BannerPosition position, boolean show) {
    }

    public static void handleDestroy(Activity activity) {
    }

    public static void handlePause() {
    }

    public static void handleActivityPause(Activity activity) {
    }

    public static void handleResume(Activity activity) {
    }

    public static void handleStart(Activity activity) {
    }

    public static void handleStop() {
    }
}

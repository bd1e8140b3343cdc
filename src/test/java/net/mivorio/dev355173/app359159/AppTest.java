package net.mivorio.dev355173.app359159;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherScreenOpensAndLoadsStartUrl() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Facebook42231.class.getName(), launch.getComponent().getClassName());

        Facebook42231 screen = Robolectric.buildActivity(Facebook42231.class, launch).setup().get();
        assertEquals("https://m.facebook.com/", shadowOf(screen.webView).getLastLoadedUrl());
    }
}

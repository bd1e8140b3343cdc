/*
 * Hosts one WebView screen: onCreate themes the action bar, sets up the WebView for JavaScript,
 * storage, zoom and downloads, and picks the first page from an intent extra, saved state or a
 * string resource. The other lifecycle callbacks call the helper classes and pause or resume the
 * WebView and cookie syncing. The back key walks the WebView history first, and the refresh menu
 * item reloads the page. webView is assigned only in onCreate, and the callbacks that use it rely
 * on that having run.
 */
package net.mivorio.dev355173.app359159;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Facebook42233 extends SherlockActivity {

    private static IconLoader iconLoader = new IconLoader();

    /**
     * -1 means not yet resolved; onCreate fills it once from ActionBarHelper, and onStart reuses
     * the same value.
     */
    int themeIndex = -1;
    private int defsoftinput = -1;
    boolean nopagerefresh = false;
    /**
     * When true, onCreateOptionsMenu shows the progress view as soon as the refresh item exists,
     * because showProgress does nothing before then.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    WebView webView;

    /**
     * Null until onCreateOptionsMenu runs, or if neither inflated menu has a refresh item; both
     * progress methods check for that.
     */
    private MenuItem refreshItem;

    // Calls a no-argument WebView method by name, ignoring reflection failures.
    private void invokeWebViewMethod(String method) {
        if (webView != null) {
            try {
                // The method is looked up at run time, so a WebView without it raises
                // NoSuchMethodException, which is swallowed and makes the call a no-op; an
                // exception thrown inside the method is swallowed as well.
                WebView.class.getMethod(method).invoke(webView);
            } catch (IllegalAccessException e) {
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem
                    .setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper runs first because super.onBackPressed finishes the activity by default.
        LifecycleHelper.handleBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.facebook42233);

        if (themeIndex == -1) {
            themeIndex = ActionBarHelper.getThemeIndex(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configureHome(actionBar, false,
                    iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(actionBar, themeIndex);
        }

        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new ChromeClient42233(this));

        if (this.geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new ViewClient42233(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath(
                "/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists only from FROYO on, so the guard keeps older devices from reaching
        // a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadHandler42233(this));

        // getStringExtra returns null when the extra is absent, so both null and empty send
        // control to the fallback branch below.
        String link = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            link = intent
                    .getStringExtra("net.mivorio.dev355173.app359159.NAVIGATION_PAGE");
        }

        if (link == null || link.equals("")) {
            // After a recreation the bundle holds the history written by onSaveInstanceState, so
            // it is restored instead of loading the start page again.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Facebook42233_webview_content));
            }
        } else {
            // The extra is appended to the asset folder name with no separator added, so
            // "/index.html" opens index.html inside that folder; when an extra is present, saved
            // state is not restored.
            link = "file:///android_asset/Facebook42233" + link;
            webView.loadUrl(link);
        }

        LifecycleHelper.setupBanner(this, (LinearLayout) this
                .findViewById(R.id.contentLayout), BannerPosition.NONE, false);

        StartupHelper.start(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 0 is built here, by DialogFactory; other ids go to the base Activity, which
        // returns null for ids it does not know.
        switch (id) {
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (this.showProgressOnCreate) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LifecycleHelper.handleDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is history to go back to; otherwise normal back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Refresh is handled here and reports true; other items go to ActionBarHelper first, and
        // super is consulted only when the helper returns false.
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            break;
        default:
            result = ActionBarHelper.handleMenuItem(this, item)
                    || super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Helpers run before super.onPause; afterwards the WebView is paused and cookie syncing
        // stops until onResume starts it again.
        LifecycleHelper.handlePause();
        LifecycleHelper.handleActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
        LifecycleHelper.handleResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward history into the same bundle that onCreate passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.handleStart(this);
        ActionBarHelper.restoreTheme(this.getSupportActionBar(), themeIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleHelper.handleStop();
    }
}

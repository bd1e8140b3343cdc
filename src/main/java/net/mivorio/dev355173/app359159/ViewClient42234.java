/*
 * Ties page loading to the refresh item: a page start sets the screen's showProgressOnCreate and
 * calls showProgress, and a finish clears the flag and calls hideProgress.
 */
package net.mivorio.dev355173.app359159;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress view while a page loads.
 */
public class ViewClient42234 extends WebViewClient {

    private final Facebook42234 activity;

    public ViewClient42234(Facebook42234 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set first; the tests show that a menu built mid-load also gets the progress
        // view.
        activity.showProgressOnCreate = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgressOnCreate = false;
        activity.hideProgress();
    }
}

/*
 * Passes each WebView download to the system as an ACTION_VIEW intent on the link; user agent,
 * disposition, MIME type and length are ignored.
 */
package net.mivorio.dev355173.app359159;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to the system as a view intent.
 */
public class DownloadHandler42234 implements DownloadListener {

    private final Facebook42234 activity;

    public DownloadHandler42234(Facebook42234 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        // If no installed app matches the link, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

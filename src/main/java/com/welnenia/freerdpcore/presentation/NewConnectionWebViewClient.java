/*
 * Intercepts web view navigation. Any URL ending in new_connection opens BookmarkActivity, and
 * returning true stops the web view from loading it. Every other URL returns false, so the web
 * view loads it normally.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewConnectionWebViewClient extends WebViewClient {
    final HomeActivity activity;

    NewConnectionWebViewClient(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled = false;
        if (url.endsWith("new_connection")) {
            Intent intent = new Intent(activity.getApplicationContext(), BookmarkActivity.class);
            activity.startActivity(intent);
            handled = true;
        }
        return handled;
    }
}

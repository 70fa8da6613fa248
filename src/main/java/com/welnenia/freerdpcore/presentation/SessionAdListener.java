/*
 * Forwards ad load results to the SessionActivity's UI handler. A successful load posts message 8
 * ten seconds later; a failure posts message 11 at once, whatever the error code.
 */
package com.welnenia.freerdpcore.presentation;

import com.google.android.gms.ads.AdListener;

final class SessionAdListener extends AdListener {

    final SessionActivity activity;

    SessionAdListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.uiHandler.sendEmptyMessageDelayed(8, 10000L);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.activity.uiHandler.sendEmptyMessage(11);
    }

    @Override
    public final void b() {
    }
}

// Stand-in for Google Mobile Ads, written from this app's callers only: b() unused.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }
}

// Stand-in for Google Mobile Ads, written from this app's callers only: a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static final class Builder {
        /**
         * Builds an empty request; the library's builder also takes keywords, extras and other
         * targeting before build.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

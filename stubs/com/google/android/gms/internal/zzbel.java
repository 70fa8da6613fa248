// Stand-in for Google Play services' zzbel, written from its callers only: the media channel throws
// it when no media session is known yet.
package com.google.android.gms.internal;

public final class zzbel extends Exception {
    public zzbel() {
        super("No current media session");
    }
}

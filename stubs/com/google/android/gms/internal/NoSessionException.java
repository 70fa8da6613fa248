// Stand-in for Google Play services' media channel exception, written from its callers only: the
// channel throws it when no media session is known yet.
package com.google.android.gms.internal;

public final class NoSessionException extends Exception {
    public NoSessionException() {
        super("No current media session");
    }
}

// Stand-in for Google Play services' Api, written from its callers only: AnyClient is the client a
// request runs on.
package com.google.android.gms.common.api;

public final class Api {
    public interface AnyClient {
    }
}

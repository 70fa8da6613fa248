// Stand-in for Google Play services' PendingResult, written from its callers only: a request that
// GoogleApiClient.execute runs through a(Api.AnyClient); await() gives its result.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    protected abstract void a(Api.AnyClient client);

    public abstract R await();
}

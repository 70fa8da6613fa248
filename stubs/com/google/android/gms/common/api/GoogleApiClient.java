// Stand-in for Google Play services' GoogleApiClient, written from its callers only: execute runs a
// request at once; the messages sent through it are kept in sent, in order, as {namespace, message},
// for whoever plays the receiver device. Nothing goes to the network.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient implements Api.AnyClient {
    public final List<String[]> sent = new ArrayList<>();
    private boolean a;

    public final void connect() {
        this.a = true;
    }

    /**
     * Runs the request at once without a connection check; the Play services execute needs a
     * connected client and completes later.
     */
    public final <T extends PendingResult<?>> T execute(T request) {
        request.a(this);
        return request;
    }

    public final void sendMessage(String namespace, String message) {
        if (!this.a) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
        this.sent.add(new String[]{namespace, message});
    }
}

/*
 * Skips to the next queue item through a RemoteMediaPlayer. Holding the player's lock b, send
 * passes the client to e.d.a, then makes the seven-argument call on e.c with fixed values and the
 * custom JSON. It passes null to e.d.a on every path.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueNextRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private JSONObject d;
    private RemoteMediaPlayer e;

    QueueNextRequest(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        this.e = player;
        this.b = client;
        this.d = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        // Ignores the client argument and runs send.
        send();
    }

    @Override
    protected final void send() {
        // Under the lock b, d is set, used and reset without interleaving.
        synchronized (this.e.b) {
            this.e.d.a(this.b);
            try {
                // The only difference from QueuePrevRequest is 1 in the fifth slot, where
                // QueuePrevRequest passes -1.
                this.e.c.a(this.a, 0, -1L, null, 1, null, this.d);
            } catch (IllegalStateException e) {
                // Both caught exceptions end in status 2100 rather than leaving send.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs whether or not the call throws.
                this.e.d.a(null);
            }
        }
    }
}

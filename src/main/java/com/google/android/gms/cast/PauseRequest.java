/*
 * Sends a pause through a RemoteMediaPlayer as a Request subclass. The constructor stores the
 * player, client and custom JSON. send, reached from either entry point, passes the client to
 * e.d.a, calls e.c.a with the request's a and the JSON, and passes null to e.d.a in every case.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class PauseRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private JSONObject d;
    private RemoteMediaPlayer e;

    PauseRequest(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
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
        // Under the lock b, d is set, used and reset as one step.
        synchronized (this.e.b) {
            this.e.d.a(this.b);
            try {
                // Only the JSON d is passed, in the same two-argument shape that
                // SetActiveMediaTracksRequest uses for its track ids.
                this.e.c.a(this.a, this.d);
            } catch (IllegalStateException e) {
                // The exception is not rethrown, and both caught types lead to the same status
                // 2100 through a(a(...)).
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

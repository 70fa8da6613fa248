/*
 * Sets the queue repeat mode through a RemoteMediaPlayer. send uses the same seven-argument call
 * on f.c as the next, previous and update requests, with the mode in the sixth slot and fixed
 * values elsewhere. That call runs between passing the client and then null to f.d.a, under the
 * player's lock b.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueSetRepeatModeRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private int d;
    private JSONObject e;
    private RemoteMediaPlayer f;

    QueueSetRepeatModeRequest(RemoteMediaPlayer player, GoogleApiClient client, int repeatMode, JSONObject customData) {
        this.f = player;
        this.b = client;
        // Stored as given, and send does no range check on it.
        this.d = repeatMode;
        this.e = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        // Ignores the client argument and runs send.
        send();
    }

    @Override
    protected final void send() {
        // Under the lock b, d is set, used and reset as one step.
        synchronized (this.f.b) {
            this.f.d.a(this.b);
            try {
                // The int d is boxed into the sixth slot, the one every other seven-argument
                // request leaves null.
                this.f.c.a(this.a, 0, -1L, null, 0, this.d, this.e);
            } catch (IllegalStateException e) {
                // Both caught types end as status 2100.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs whether or not the call throws.
                this.f.d.a(null);
            }
        }
    }
}

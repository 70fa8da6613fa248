/*
 * Sets the active media tracks through a RemoteMediaPlayer. The constructor keeps the track ids by
 * reference. Under the player's lock b, send passes the client to e.d.a, sends the ids to e.c.a,
 * and passes null to e.d.a whether or not the call throws.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

final class SetActiveMediaTracksRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private long[] d;
    private RemoteMediaPlayer e;

    SetActiveMediaTracksRequest(RemoteMediaPlayer player, GoogleApiClient client, long[] activeTrackIds) {
        this.e = player;
        this.b = client;
        this.d = activeTrackIds;
    }

    /**
     * The client argument is not read, so both entry points run the same locked request.
     */
    @Override
    protected final void a(Api.AnyClient client) {
        send();
    }

    @Override
    protected final void send() {
        // d is set, used and reset under the player's lock b, so concurrent requests cannot
        // interleave these steps.
        synchronized (this.e.b) {
            this.e.d.a(this.b);
            try {
                this.e.c.a(this.a, this.d);
            } catch (IllegalStateException e) {
                // Both caught exceptions are turned into status 2100 instead of escaping send.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                this.e.d.a(null);
            }
        }
    }
}

/*
 * Removes several queue items through a RemoteMediaPlayer. Unlike the single-item removal, send
 * does not check the ids against the queue first. The array goes to f.c.a as given, between
 * passing the client and then null to f.d.a under the player's lock b.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueRemoveItemsRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private int[] d;
    private JSONObject e;
    private RemoteMediaPlayer f;

    QueueRemoveItemsRequest(RemoteMediaPlayer player, GoogleApiClient client, int[] itemIds, JSONObject customData) {
        this.f = player;
        this.b = client;
        // Kept by reference, so the caller's array itself is what gets sent.
        this.d = itemIds;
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
                this.f.c.a(this.a, this.d, this.e);
            } catch (IllegalStateException e) {
                // Failure ends the request with status 2100 instead of throwing.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs even when the call throws.
                this.f.d.a(null);
            }
        }
    }
}

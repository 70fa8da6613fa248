/*
 * Updates queue items through a RemoteMediaPlayer. The constructor stores the items and custom
 * JSON. Under the player's lock b, send passes the client to f.d.a, makes the seven-argument call
 * on f.c with the item array in the fourth slot, and passes null to f.d.a on every path.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueUpdateItemsRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private MediaQueueItem[] d;
    private JSONObject e;
    private RemoteMediaPlayer f;

    QueueUpdateItemsRequest(RemoteMediaPlayer player, GoogleApiClient client, MediaQueueItem[] items, JSONObject customData) {
        this.f = player;
        this.b = client;
        // Stored by reference, so the caller's array is what gets sent.
        this.d = items;
        this.e = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        // Ignores the client argument and runs send.
        send();
    }

    @Override
    protected final void send() {
        // The lock b keeps the set, call and reset of d from interleaving with other requests.
        synchronized (this.f.b) {
            this.f.d.a(this.b);
            try {
                // Of the seven arguments, only the item array and the JSON come from this request.
                // The rest are fixed as 0, -1L, 0 and null.
                this.f.c.a(this.a, 0, -1L, this.d, 0, null, this.e);
            } catch (IllegalStateException e) {
                // Either caught exception becomes status 2100.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                this.f.d.a(null);
            }
        }
    }
}

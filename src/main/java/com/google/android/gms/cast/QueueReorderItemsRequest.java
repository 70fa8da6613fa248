/*
 * Reorders queue items through a RemoteMediaPlayer. The constructor stores the ids, the id to
 * insert them before and custom JSON. Under the player's lock b, send passes the client to g.d.a,
 * then sends all three to g.c.a with no check against the queue, then passes null to g.d.a.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueReorderItemsRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private int[] d;
    private int e;
    private JSONObject f;
    private RemoteMediaPlayer g;

    QueueReorderItemsRequest(RemoteMediaPlayer player, GoogleApiClient client, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        this.g = player;
        this.b = client;
        // Stored by reference, not copied.
        this.d = itemIds;
        this.e = insertBeforeItemId;
        this.f = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        // Ignores the client argument and runs send.
        send();
    }

    @Override
    protected final void send() {
        // Under the lock b, d is set, used and reset without interleaving with another request.
        synchronized (this.g.b) {
            this.g.d.a(this.b);
            try {
                // Both the id array and the int e are passed through unchanged.
                this.g.c.a(this.a, this.d, this.e, this.f);
            } catch (IllegalStateException e) {
                // Either caught exception ends as status 2100.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs on every path, including the failures.
                this.g.d.a(null);
            }
        }
    }
}

/*
 * Inserts an array of queue items through a RemoteMediaPlayer. The constructor keeps the array,
 * the insert-before id and custom JSON. Under the player's lock b, send passes the client to
 * g.d.a, then calls g.c.b with fixed values in the slots that QueueInsertAndPlayItemRequest fills,
 * then passes null to g.d.a.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueInsertItemsRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private MediaQueueItem[] d;
    private int e;
    private JSONObject f;
    private RemoteMediaPlayer g;

    QueueInsertItemsRequest(RemoteMediaPlayer player, GoogleApiClient client, MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        this.g = player;
        this.b = client;
        // The caller's array is kept by reference, so changes made to it before send runs reach
        // the call.
        this.d = items;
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
        // Setting d, making the call and resetting d all happen under the player's lock b.
        synchronized (this.g.b) {
            this.g.d.a(this.b);
            try {
                // -1 and -1L are fixed here. QueueInsertAndPlayItemRequest passes 0 and its own long in
                // these two slots.
                this.g.c.b(this.a, this.d, this.e, -1, -1L, this.f);
            } catch (IllegalStateException e) {
                // Both caught exceptions end in status 2100 instead of escaping send.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs whether or not the call throws.
                this.g.d.a(null);
            }
        }
    }
}

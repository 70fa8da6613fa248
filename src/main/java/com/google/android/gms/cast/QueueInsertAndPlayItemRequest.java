/*
 * Inserts one queue item and starts playing it through a RemoteMediaPlayer. The constructor stores
 * the item, the id to insert before, a position and custom JSON. Under the player's lock b, send
 * passes the client to h.d.a, issues the array-taking h.c.b call that batch inserts also use, and
 * passes null to h.d.a afterward.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueInsertAndPlayItemRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private MediaQueueItem d;
    private int e;
    private long f;
    private JSONObject g;
    private RemoteMediaPlayer h;

    QueueInsertAndPlayItemRequest(RemoteMediaPlayer player, GoogleApiClient client, MediaQueueItem item, int insertBeforeItemId, long playPosition, JSONObject customData) {
        this.h = player;
        this.b = client;
        this.d = item;
        // Passed unchanged as the third argument of the insert call.
        this.e = insertBeforeItemId;
        this.f = playPosition;
        this.g = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        send();
    }

    @Override
    protected final void send() {
        // Setting d, the call and the reset run under the lock b as one step.
        synchronized (this.h.b) {
            // The client is set before the try, so the finally reset is only reached after it has
            // been set.
            this.h.d.a(this.b);
            try {
                // The single item is wrapped in a one-element array so it can use the same b(...)
                // call that QueueInsertItemsRequest uses for arrays.
                this.h.c.b(this.a, new MediaQueueItem[]{this.d}, this.e, 0, this.f, this.g);
            } catch (IllegalStateException e) {
                // Status 2100 replaces the exception, and nothing is rethrown.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs on every path, including both status 2100 failures.
                this.h.d.a(null);
            }
        }
    }
}

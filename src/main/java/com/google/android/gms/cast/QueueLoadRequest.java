/*
 * Loads a whole queue of items through a RemoteMediaPlayer. The constructor stores the items, a
 * start index, a repeat mode, a position and custom JSON. send passes all of them unchanged, in
 * that order, to i.c.a, between passing the client and then null to i.d.a under the player's lock
 * b.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class QueueLoadRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private MediaQueueItem[] d;
    private int e;
    private int f;
    private long g;
    private JSONObject h;
    private RemoteMediaPlayer i;

    QueueLoadRequest(RemoteMediaPlayer player, GoogleApiClient client, MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        this.i = player;
        this.b = client;
        // Stored by reference, with no copy made here.
        this.d = items;
        this.e = startIndex;
        this.f = repeatMode;
        this.g = playPosition;
        this.h = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        // Ignores the client argument and runs send.
        send();
    }

    @Override
    protected final void send() {
        // The lock b keeps the set, call and reset of d together as one step.
        synchronized (this.i.b) {
            this.i.d.a(this.b);
            try {
                this.i.c.a(this.a, this.d, this.e, this.f, this.g, this.h);
            } catch (IllegalStateException e) {
                // Only IllegalStateException is mapped to status 2100. Any other exception leaves
                // after the finally reset.
                a(a(new Status(2100)));
            } finally {
                this.i.d.a(null);
            }
        }
    }
}

/*
 * Jumps playback to a queue item by id through a RemoteMediaPlayer. send first looks the id up in
 * the player's queue under the lock b. An absent id finishes with success and sends nothing.
 * Otherwise the client is passed to g.d.a, the seven-argument call on g.c is made, and null is
 * passed to g.d.a.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueJumpToItemRequest extends RemoteMediaPlayer.Request {
    private int b;
    private GoogleApiClient d;
    private long e;
    private JSONObject f;
    private RemoteMediaPlayer g;

    QueueJumpToItemRequest(RemoteMediaPlayer player, GoogleApiClient client, int itemId, long playPosition, JSONObject customData) {
        this.g = player;
        this.d = client;
        this.b = itemId;
        this.e = playPosition;
        this.f = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        send();
    }

    @Override
    protected final void send() {
        synchronized (this.g.b) {
            // An item that is not in the queue counts as already done
            if (RemoteMediaPlayer.indexOfItem(this.g, this.b) == -1) {
                // This early return happens before the try, so d.a is neither set nor reset on
                // this path.
                a(a(Status.RESULT_SUCCESS));
                return;
            }
            // d is only set once the item is known to be present.
            this.g.d.a(this.d);
            try {
                // Unlike the other seven-argument calls, this one passes the item id b and the
                // long e instead of 0 and -1L.
                this.g.c.a(this.a, this.b, this.e, null, 0, null, this.f);
            } catch (IllegalStateException e) {
                // Status 2100 replaces the exception for both caught types.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                this.g.d.a(null);
            }
        }
    }
}

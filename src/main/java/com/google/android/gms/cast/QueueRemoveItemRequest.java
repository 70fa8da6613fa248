/*
 * Removes one queue item by id through a RemoteMediaPlayer. Under the player's lock b, send first
 * checks the id against the queue and ends with success if it is absent. Otherwise it passes the
 * client to f.d.a, sends the id to the array-taking f.c.a call, and passes null to f.d.a.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import org.json.JSONObject;

final class QueueRemoveItemRequest extends RemoteMediaPlayer.Request {
    private int b;
    private GoogleApiClient d;
    private JSONObject e;
    private RemoteMediaPlayer f;

    QueueRemoveItemRequest(RemoteMediaPlayer player, GoogleApiClient client, int itemId, JSONObject customData) {
        this.f = player;
        this.d = client;
        this.b = itemId;
        this.e = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        send();
    }

    @Override
    protected final void send() {
        synchronized (this.f.b) {
            // An item that is not in the queue counts as already done
            if (RemoteMediaPlayer.indexOfItem(this.f, this.b) == -1) {
                a(a(Status.RESULT_SUCCESS));
                // Returning here skips the try, so f.d.a is neither set nor reset.
                return;
            }
            this.f.d.a(this.d);
            try {
                // The single id is wrapped in a one-element array for the array-taking call.
                this.f.c.a(this.a, new int[]{this.b}, this.e);
            } catch (IllegalStateException e) {
                // Both caught exceptions become status 2100.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                a(a(new Status(2100)));
            } finally {
                // Runs on every path after the check passes.
                this.f.d.a(null);
            }
        }
    }
}

/*
 * Moves one queue item to a new index through a RemoteMediaPlayer by turning the index into an
 * insert-before id. send looks the item up under the player's lock b and settles three cases with
 * a status and no call. Otherwise it reads the queue at the target index and sends the same
 * four-argument call that QueueReorderItemsRequest uses, with only this item's id.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

import java.util.Locale;

import org.json.JSONObject;

final class QueueMoveItemToNewIndexRequest extends RemoteMediaPlayer.Request {
    private int b;
    private int d;
    private GoogleApiClient e;
    private JSONObject f;
    private RemoteMediaPlayer g;

    QueueMoveItemToNewIndexRequest(RemoteMediaPlayer player, GoogleApiClient client, int itemId, int newIndex, JSONObject customData) {
        this.g = player;
        this.e = client;
        this.b = itemId;
        this.d = newIndex;
        this.f = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        send();
    }

    @Override
    protected final void send() {
        synchronized (this.g.b) {
            // This lookup and the call below both run under the lock b, so the index is not read
            // from a queue that another request is changing.
            int currentIndex = RemoteMediaPlayer.indexOfItem(this.g, this.b);
            if (currentIndex == -1) {
                // An item that is not in the queue ends with success, and nothing is sent.
                a(a(Status.RESULT_SUCCESS));
            } else if (this.d < 0) {
                // Only negative values are rejected here, so an index past the end of the queue
                // gets through to the lookup below.
                a(a(new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", this.d))));
            } else if (currentIndex == this.d) {
                // The item is already at the requested index, so this ends with success without
                // sending.
                a(a(Status.RESULT_SUCCESS));
            } else {
                // Moving towards the end has to look one slot further, past the item's own position
                int targetIndex = this.d > currentIndex ? this.d + 1 : this.d;
                // For example, moving from index 1 to 3 looks at index 4, while moving from 3 to 1
                // looks at index 1. Without the +1, the first move would land one slot short.
                MediaQueueItem targetItem = this.g.a().b(targetIndex);
                // If no item is found at the target index, for example moving the last of 5 items
                // from index 1 to index 4, 0 is sent as the insert-before id.
                int insertBeforeId = targetItem != null ? targetItem.b() : 0;
                // The client is passed to g.d.a only on this branch, after every check has passed.
                this.g.d.a(this.e);
                try {
                    // With four items, moving index 1 to index 2 reads index 3 and inserts before
                    // the item there, so the moved item ends at index 2.
                    this.g.c.a(this.a, new int[]{this.b}, insertBeforeId, this.f);
                } catch (IllegalStateException e) {
                    a(a(new Status(2100)));
                } catch (NoSessionException e) {
                    a(a(new Status(2100)));
                } finally {
                    this.g.d.a(null);
                }
            }
        }
    }
}

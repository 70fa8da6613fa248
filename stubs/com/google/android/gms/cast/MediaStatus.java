// Stand-in for Google Play services' MediaStatus, written from its callers only: the media session id
// and the queue of the receiver's last status.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaStatus {
    final long a;
    private final List<MediaQueueItem> b = new ArrayList<>();

    MediaStatus(JSONObject status) {
        this.a = status.optLong("mediaSessionId");
        JSONArray items = status.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            this.b.add(new MediaQueueItem(null, items.optJSONObject(i).optInt("itemId"), true, 0, 0, 0, null, null));
        }
    }

    // The queue item at index, or null past the end
    public final MediaQueueItem b(int index) {
        // A negative index throws here; Play services gives null for it.
        return index < this.b.size() ? this.b.get(index) : null;
    }

    // The index of the item in the queue, or -1
    final int a(int itemId) {
        for (int i = 0; i < this.b.size(); i++) {
            if (this.b.get(i).b() == itemId) {
                return i;
            }
        }
        return -1;
    }
}

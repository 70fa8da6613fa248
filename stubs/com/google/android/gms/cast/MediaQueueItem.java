// Stand-in for Google Play services' MediaQueueItem, written from its callers only: a queue item, read
// from a parcel (MediaQueueItemCreator) or from a status's item ids, and written as JSON for the queue
// commands.
package com.google.android.gms.cast;

import android.os.Parcelable;

import org.json.JSONObject;

public final class MediaQueueItem {
    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new MediaQueueItemCreator();
    final MediaInfo a;
    final int b;
    final boolean c;
    final double d;
    final double e;
    final double f;
    final long[] g;
    final String h;

    public MediaQueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
            double preloadTime, long[] activeTrackIds, String customDataJson) {
        this.a = media;
        this.b = itemId;
        this.c = autoplay;
        this.d = startTime;
        this.e = playbackDuration;
        this.f = preloadTime;
        this.g = activeTrackIds;
        this.h = customDataJson;
    }

    public final int b() {
        return this.b;
    }

    // An item id of 0 is not set yet: the receiver gives one
    final JSONObject a() {
        // The custom data in h is never written here; Play services puts customData in the item
        // JSON.
        return MediaChannel.j("itemId", this.b != 0 ? this.b : null, "media", this.a.a(), "autoplay", this.c, "startTime", this.d,
                "playbackDuration", this.e, "preloadTime", this.f, "activeTrackIds", this.g);
    }
}

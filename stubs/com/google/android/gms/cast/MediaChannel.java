// Stand-in for Google Play services' media channel, written from its callers only. Each command sends
// one JSON message through the sender, without the "not set" values, then runs the request's a.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.MediaChannelListener;
import com.google.android.gms.internal.NoSessionException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MediaChannel {
    private static final String[] a = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};
    private final Sender b;
    private final MediaChannelListener c;
    private MediaStatus d;
    private long e;

    MediaChannel(Sender sender, MediaChannelListener listener) {
        this.b = sender;
        this.c = listener;
    }

    // The sender: the requests set its client before a command and clear it after
    static final class Sender {
        private GoogleApiClient a;

        final void a(GoogleApiClient client) {
            this.a = client;
        }

        final void b(String message) {
            this.a.sendMessage(RemoteMediaPlayer.NAMESPACE, message);
        }
    }

    // A JSON object of the key/value pairs whose value is not null
    static JSONObject j(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return new JSONObject(map);
    }

    private void z(Runnable request, String type, Object... pairs) {
        this.b.b(j(Stream.concat(Stream.of("type", type, "requestId", ++this.e), Stream.of(pairs)).toArray()).toString());
        // The request runs right after sending, without waiting for the receiver; the library
        // completes a request only when a reply with the same requestId arrives.
        request.run();
    }

    private long s() throws NoSessionException {
        if (this.d == null) {
            throw new NoSessionException();
        }
        return this.d.a;
    }

    private static Integer i(int id) {
        return id != 0 ? id : null;
    }

    private static Double t(long ms) {
        return ms != -1L ? ms / 1000.0 : null;
    }

    private static JSONArray k(MediaQueueItem[] items) {
        if (items == null) {
            return null;
        }
        List<JSONObject> list = new ArrayList<>();
        for (MediaQueueItem item : items) {
            list.add(item.a());
        }
        return new JSONArray(list);
    }

    final MediaStatus a() {
        return this.d;
    }

    // A message from the receiver: a MEDIA_STATUS replaces the status and tells the listener what it holds
    final void a(String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        // Only MEDIA_STATUS is read here; the library also handles replies such as LOAD_FAILED and
        // INVALID_REQUEST, which fail the pending request.
        if (!"MEDIA_STATUS".equals(json.optString("type"))) {
            return;
        }
        JSONObject status = json.getJSONArray("status").optJSONObject(0);
        this.d = status != null ? new MediaStatus(status) : null;
        this.c.a();
        if (status != null && status.has("media")) {
            this.c.b();
        }
        if (status != null && status.has("items")) {
            this.c.c();
        }
        if (status != null && status.has("preloadedItemId")) {
            this.c.d();
        }
    }

    final void a(Runnable r, MediaInfo media, MediaLoadOptions options) {
        z(r, "LOAD", "media", media.a(), "autoplay", options.a, "currentTime", options.b / 1000.0,
                "activeTrackIds", options.c, "customData", options.d);
    }

    final void a(Runnable r, MediaQueueItem[] items, int startIndex, int repeatMode, long time, JSONObject customData) {
        z(r, "QUEUE_LOAD", "items", k(items), "startIndex", startIndex, "repeatMode", a[repeatMode],
                "currentTime", t(time), "customData", customData);
    }

    final void b(Runnable r, MediaQueueItem[] items, int insertBefore, int currentIndex, long time, JSONObject customData)
            throws NoSessionException {
        z(r, "QUEUE_INSERT", "mediaSessionId", s(), "items", k(items), "insertBefore", i(insertBefore),
                "currentItemIndex", currentIndex != -1 ? currentIndex : null, "currentTime", t(time), "customData", customData);
    }

    final void a(Runnable r, int currentItemId, long time, MediaQueueItem[] items, int jump, Integer repeatMode,
            JSONObject customData) throws NoSessionException {
        z(r, "QUEUE_UPDATE", "mediaSessionId", s(), "currentItemId", i(currentItemId), "currentTime", t(time),
                "items", k(items), "jump", i(jump), "repeatMode", repeatMode != null ? a[repeatMode] : null, "customData", customData);
    }

    final void a(Runnable r, int[] itemIds, JSONObject customData) throws NoSessionException {
        z(r, "QUEUE_REMOVE", "mediaSessionId", s(), "itemIds", itemIds, "customData", customData);
    }

    final void a(Runnable r, int[] itemIds, int insertBefore, JSONObject customData) throws NoSessionException {
        z(r, "QUEUE_REORDER", "mediaSessionId", s(), "itemIds", itemIds, "insertBefore", i(insertBefore),
                "customData", customData);
    }

    final void a(Runnable r, long[] activeTrackIds) throws NoSessionException {
        z(r, "EDIT_TRACKS_INFO", "mediaSessionId", s(), "activeTrackIds", activeTrackIds);
    }

    final void a(Runnable r, TextTrackStyle style) throws NoSessionException {
        z(r, "EDIT_TRACKS_INFO", "mediaSessionId", s(), "textTrackStyle", style.a());
    }

    final void a(Runnable r, JSONObject customData) throws NoSessionException {
        z(r, "PAUSE", "mediaSessionId", s(), "customData", customData);
    }

    final void b(Runnable r, JSONObject customData) throws NoSessionException {
        z(r, "STOP", "mediaSessionId", s(), "customData", customData);
    }

    final void c(Runnable r, JSONObject customData) throws NoSessionException {
        z(r, "PLAY", "mediaSessionId", s(), "customData", customData);
    }
}

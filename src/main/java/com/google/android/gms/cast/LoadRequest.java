/*
 * Issues a media load through a RemoteMediaPlayer as a Request subclass. The constructor only
 * stores the player, client, media and load settings. send does the work under the player's lock
 * b: it hands the client to i.d.a before the load call on i.c and null after it, so that pair
 * brackets exactly one call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class LoadRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private boolean d;
    private long e;
    /**
     * Stored as passed, so the caller's array is shared, not copied.
     */
    private long[] f;
    private JSONObject g;
    private MediaInfo h;
    private RemoteMediaPlayer i;

    LoadRequest(RemoteMediaPlayer player, GoogleApiClient client, MediaInfo media, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        this.i = player;
        this.b = client;
        this.h = media;
        this.d = autoplay;
        this.e = playPosition;
        this.f = activeTrackIds;
        this.g = customData;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        // The client argument is unused, and both entry points run send.
        send();
    }

    @Override
    protected final void send() {
        // The lock b covers setting d, building the options, the call and the reset.
        synchronized (this.i.b) {
            this.i.d.a(this.b);
            // d, e, f and g go into the load options, while h is passed to the call separately.
            MediaLoadOptions options = new MediaLoadOptions.Builder().a(this.d).a(this.e).a(this.f).a(this.g).a();
            try {
                this.i.c.a(this.a, this.h, options);
            } catch (IllegalStateException e) {
                // Only IllegalStateException is mapped to status 2100 here.
                a(a(new Status(2100)));
            } finally {
                // Because this is in finally, exceptions other than IllegalStateException still
                // pass through the reset before they leave send.
                this.i.d.a(null);
            }
        }
    }
}

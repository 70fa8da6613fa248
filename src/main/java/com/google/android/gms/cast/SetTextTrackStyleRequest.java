/*
 * Sends a TextTrackStyle as one RemoteMediaPlayer request. Both entry points, a(client) and
 * send(), run the same body: while holding the player's lock e.b, it gives e.d the client b, calls
 * e.c.a with the request's a and the style d, and then gives e.d null again.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.NoSessionException;

final class SetTextTrackStyleRequest extends RemoteMediaPlayer.Request {
    private GoogleApiClient b;
    private TextTrackStyle d;
    private RemoteMediaPlayer e;

    SetTextTrackStyleRequest(RemoteMediaPlayer player, GoogleApiClient client, TextTrackStyle style) {
        this.e = player;
        this.b = client;
        this.d = style;
    }

    @Override
    protected final void a(Api.AnyClient client) {
        send();
    }

    @Override
    protected final void send() {
        // The lock b covers setting d, the call and the reset, so two requests never overlap.
        synchronized (this.e.b) {
            // Must come before the call and is undone in the finally block, so e.d holds this
            // client only while this request runs.
            this.e.d.a(this.b);
            try {
                this.e.c.a(this.a, this.d);
            } catch (IllegalStateException e) {
                // Either failure type ends the request with status 2100 instead of throwing.
                a(a(new Status(2100)));
            } catch (NoSessionException e) {
                // Gives the same status as the branch above, so a caller sees one code for both
                // failures.
                a(a(new Status(2100)));
            } finally {
                // Runs even when the call throws.
                this.e.d.a(null);
            }
        }
    }
}

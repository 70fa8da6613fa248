/*
 * Adapts channel events to one RemoteMediaPlayer. Each listener callback calls a static
 * RemoteMediaPlayer method with the stored player, so the player's own notification logic runs for
 * it.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.MediaChannelListener;

/**
 * a() to d() each forward to a static accessor on RemoteMediaPlayer, and e() is left empty.
 */
final class PlayerListenerForwarder implements MediaChannelListener {
    private RemoteMediaPlayer a;

    PlayerListenerForwarder(RemoteMediaPlayer player) {
        // The player is fixed at construction, and every callback targets it.
        this.a = player;
    }

    @Override
    public final void a() {
        RemoteMediaPlayer.notifyStatusUpdated(this.a);
    }

    @Override
    public final void b() {
        RemoteMediaPlayer.notifyMetadataUpdated(this.a);
    }

    @Override
    public final void c() {
        RemoteMediaPlayer.notifyQueueStatusUpdated(this.a);
    }

    @Override
    public final void d() {
        RemoteMediaPlayer.notifyPreloadStatusUpdated(this.a);
    }

    @Override
    public final void e() {
    }
}

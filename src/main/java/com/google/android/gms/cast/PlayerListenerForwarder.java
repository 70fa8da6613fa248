package com.google.android.gms.cast;

import com.google.android.gms.internal.zzbek;

/**
 * a() to d() each forward to a static accessor on RemoteMediaPlayer, and e() is left empty.
 */
final class PlayerListenerForwarder implements zzbek {
    private RemoteMediaPlayer a;

    PlayerListenerForwarder(RemoteMediaPlayer player) {
        this.a = player;
    }

    @Override
    public final void a() {
        RemoteMediaPlayer.access$1300(this.a);
    }

    @Override
    public final void b() {
        RemoteMediaPlayer.access$1500(this.a);
    }

    @Override
    public final void c() {
        RemoteMediaPlayer.access$1600(this.a);
    }

    @Override
    public final void d() {
        RemoteMediaPlayer.access$1700(this.a);
    }

    @Override
    public final void e() {
    }
}

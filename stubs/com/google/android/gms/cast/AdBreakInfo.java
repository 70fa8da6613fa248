// Stand-in for Google Play services' AdBreakInfo, written from its callers only: an ad break, read from
// a parcel by AdBreakInfoCreator.
package com.google.android.gms.cast;

import android.os.Parcelable;

/**
 * Fields only; the library's class also offers getters such as getId.
 */
public final class AdBreakInfo {
    public static final Parcelable.Creator<AdBreakInfo> CREATOR = new AdBreakInfoCreator();
    final long a;
    final String b;
    final long c;
    final boolean d;
    final String[] e;
    final boolean f;

    public AdBreakInfo(long playbackPositionMs, String id, long durationMs, boolean watched, String[] breakClipIds,
            boolean embedded) {
        this.a = playbackPositionMs;
        this.b = id;
        this.c = durationMs;
        this.d = watched;
        this.e = breakClipIds;
        this.f = embedded;
    }
}

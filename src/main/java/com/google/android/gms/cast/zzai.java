package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzbgm;

/**
 * Rebuilds a MediaQueueItem by reading tagged fields from the parcel until the end offset read at
 * the start.
 */
@Hide
public final class zzai implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here: null, 0, false or 0.0.
        MediaInfo mediaInfo = null;
        int end = zzbgm.a(parcel);
        boolean autoplay = false;
        double preloadTime = 0.0d;
        double playbackDuration = 0.0d;
        double startTime = 0.0d;
        long[] activeTrackIds = null;
        String customDataJson = null;
        int itemId = 0;
        // Fields may come in any order, and if an id appears twice the later value wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 2:
                    mediaInfo = zzbgm.a(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    itemId = zzbgm.g(parcel, readInt);
                    break;
                case 4:
                    autoplay = zzbgm.c(parcel, readInt);
                    break;
                case 5:
                    startTime = zzbgm.n(parcel, readInt);
                    break;
                case 6:
                    playbackDuration = zzbgm.n(parcel, readInt);
                    break;
                case 7:
                    preloadTime = zzbgm.n(parcel, readInt);
                    break;
                case 8:
                    activeTrackIds = zzbgm.x(parcel, readInt);
                    break;
                case 9:
                    customDataJson = zzbgm.q(parcel, readInt);
                    break;
                // Any field id outside 2 to 9 takes this branch.
                default:
                    zzbgm.b(parcel, readInt);
                    break;
            }
        }
        zzbgm.F(parcel, end);
        // Arguments follow field id order, 2 through 9, so a new field needs both a case and a
        // constructor slot.
        return new MediaQueueItem(mediaInfo, itemId, autoplay, startTime, playbackDuration, preloadTime, activeTrackIds, customDataJson);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}

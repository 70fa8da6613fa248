/*
 * Decodes one AdBreakInfo from a Parcel for the Android Parcelable framework, and allocates typed
 * arrays for it. createFromParcel walks the object's fields between the header and the end offset
 * and stores each known field in a local. Only after the end check passes does it build the object
 * from those locals. newArray serves the framework's requests for arrays.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an AdBreakInfo by reading tagged fields from the parcel until the end offset read at
 * the start.
 */
@Hide
public final class AdBreakInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default: null, 0 or false.
        boolean embedded = false;
        String[] breakClipIds = null;
        // The end offset is read before the loop and fixes its bound, so bytes after this object
        // in the same parcel are left for whoever reads next.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long playbackPositionMs = 0;
        boolean watched = false;
        long durationMs = 0;
        String id = null;
        // Fields may come in any order, and if an id appears twice the later value wins.
        while (parcel.dataPosition() < end) {
            // The whole header is handed to each reader below, which takes the field's size from
            // it.
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    playbackPositionMs = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    durationMs = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    watched = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    breakClipIds = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    embedded = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Any field id outside 2 to 7 takes this branch.
                default:
                    // Skipping by the size in the header keeps the position on the start of the
                    // next field, so unknown fields do not break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly at end, for example when a field ran past the
        // object's bounds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order, 2 through 7, so a new field needs both a case and a
        // constructor slot.
        return new AdBreakInfo(playbackPositionMs, id, durationMs, watched, breakClipIds, embedded);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakInfo[size];
    }
}

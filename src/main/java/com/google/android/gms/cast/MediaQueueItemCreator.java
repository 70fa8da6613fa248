/*
 * Decodes one MediaQueueItem from a Parcel for the Android Parcelable framework and allocates
 * typed arrays for it. Every field lands in a local first, then the end check runs, and only then
 * is the constructor called. A parcel that fails the check never produces an item.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a MediaQueueItem by reading tagged fields from the parcel until the end offset read at
 * the start.
 */
@Hide
public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here: null, 0, false or 0.0.
        MediaInfo mediaInfo = null;
        // Sets the loop bound, so data after this object in the parcel is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean autoplay = false;
        double preloadTime = 0.0d;
        double playbackDuration = 0.0d;
        double startTime = 0.0d;
        long[] activeTrackIds = null;
        String customDataJson = null;
        int itemId = 0;
        // Fields may come in any order, and if an id appears twice the later value wins.
        while (parcel.dataPosition() < end) {
            // The header carries the field's size as well as its id, which is why each reader
            // below receives it.
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    // The nested MediaInfo is built by its own CREATOR, and the size from the
                    // header keeps the outer loop on the next field afterward.
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    itemId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    autoplay = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    startTime = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    playbackDuration = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 7:
                    preloadTime = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 8:
                    activeTrackIds = SafeParcelReader.createLongArray(parcel, header);
                    break;
                case 9:
                    // Custom data stays a JSON string here and is handed to the constructor
                    // unparsed.
                    customDataJson = SafeParcelReader.createString(parcel, header);
                    break;
                // Any field id outside 2 to 9 takes this branch.
                default:
                    // Fields are skipped by their size, so ids this switch does not know are
                    // passed over without stopping the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position sits exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order, 2 through 9, so a new field needs both a case and a
        // constructor slot.
        return new MediaQueueItem(mediaInfo, itemId, autoplay, startTime, playbackDuration, preloadTime, activeTrackIds, customDataJson);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}

// Stand-in for Google Play services' MediaInfo, written from its callers only: the content id, in a
// parcel (field 2) and as JSON.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONObject;

public final class MediaInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public final MediaInfo createFromParcel(Parcel parcel) {
            String contentId = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int h = parcel.readInt();
                // Only field 2, the content id, is kept here, and every other field is skipped;
                // the library's MediaInfo also carries stream type, content type, metadata and
                // more, in its parcel and its JSON.
                if ((h & 0xFFFF) == 2) {
                    contentId = SafeParcelReader.createString(parcel, h);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, h);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaInfo(contentId);
        }

        @Override
        public final MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
    final String a;

    public MediaInfo(String contentId) {
        this.a = contentId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.a, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    final JSONObject a() {
        return MediaChannel.j("contentId", this.a);
    }
}

// Stand-in for Google Play services' MediaInfo, written from its callers only: the content id, read
// from a parcel (field 2) and written as JSON.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgm;

import org.json.JSONObject;

public final class MediaInfo {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public final MediaInfo createFromParcel(Parcel parcel) {
            String contentId = null;
            int end = zzbgm.a(parcel);
            while (parcel.dataPosition() < end) {
                int h = parcel.readInt();
                if ((h & 0xFFFF) == 2) {
                    contentId = zzbgm.q(parcel, h);
                } else {
                    zzbgm.b(parcel, h);
                }
            }
            zzbgm.F(parcel, end);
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

    final JSONObject a() {
        return zzbei.j("contentId", this.a);
    }
}

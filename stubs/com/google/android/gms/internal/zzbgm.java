// Stand-in for Google Play services' SafeParcel reader (zzbgm), written from its callers only. A field
// header holds the field id in its low 16 bits and the size in its high 16 bits, or 0xFFFF there and
// the size in the next int; an object starts with a field header of id 0x4F45.
package com.google.android.gms.internal;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

public final class zzbgm {
    // The size of the field whose header is h, read from the parcel in the long form
    private static int z(Parcel parcel, int h) {
        return (h & 0xFFFF0000) != 0xFFFF0000 ? h >>> 16 : parcel.readInt();
    }

    // Reads a field of variable size: null when empty, else read(parcel), then goes to the field's end
    private static <T> T y(Parcel parcel, int h, Function<Parcel, T> read) {
        int size = z(parcel, h);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int a(Parcel parcel) {
        int h = parcel.readInt();
        int size = z(parcel, h);
        if ((h & 0xFFFF) != 20293) {
            throw new BadParcelableException("Not an object header: 0x" + Integer.toHexString(h));
        }
        return parcel.dataPosition() + size;
    }

    public static void F(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object ends at " + parcel.dataPosition() + ", not at " + end);
        }
    }

    public static void b(Parcel parcel, int h) {
        int size = z(parcel, h);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int g(Parcel parcel, int h) {
        z(parcel, h);
        return parcel.readInt();
    }

    public static long i(Parcel parcel, int h) {
        z(parcel, h);
        return parcel.readLong();
    }

    public static boolean c(Parcel parcel, int h) {
        return g(parcel, h) != 0;
    }

    public static double n(Parcel parcel, int h) {
        z(parcel, h);
        return parcel.readDouble();
    }

    public static String q(Parcel parcel, int h) {
        return y(parcel, h, Parcel::readString);
    }

    public static String[] A(Parcel parcel, int h) {
        return y(parcel, h, Parcel::createStringArray);
    }

    public static long[] x(Parcel parcel, int h) {
        return y(parcel, h, Parcel::createLongArray);
    }

    public static <T> T a(Parcel parcel, int h, Parcelable.Creator<T> creator) {
        return y(parcel, h, creator::createFromParcel);
    }
}

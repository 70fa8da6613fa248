/*
 * Hand-builds Parcels in the SafeParcel layout and reads them through the CREATORs of
 * MediaQueueItem and AdBreakInfo. Helper f writes one field and patches its size afterwards;
 * object wraps fields in a header with id 20293 plus an unknown field 99. The tests check field
 * mapping, repeated ids, fields out of order and skipping, and that a missing header or a field
 * that overruns its object throws ParseException. All writes go to the one Parcel p.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class ParcelTest {
    private final Parcel p = Parcel.obtain();

    // Writes a field in the long form: header, size, data
    private Parcel f(int id, Runnable write) {
        // All-ones in the high 16 bits marks the long form, and the low 16 bits hold the id; id 9
        // gives 0xFFFF0009.
        p.writeInt(0xFFFF0000 | id);
        // A placeholder for the size, patched below once the data length is known.
        p.writeInt(0);
        int start = p.dataPosition();
        write.run();
        int end = p.dataPosition();
        // start - 4 is the size slot written above.
        p.setDataPosition(start - 4);
        // The size counts only the data, so a writeInt gives 4 and a writeLong 8.
        p.writeInt(end - start);
        // Returns to the end so the next field follows this one.
        p.setDataPosition(end);
        return p;
    }

    // An object holding the fields and an unknown one, read from its start
    private Parcel object(Runnable fields) {
        // The whole object is one long-form field, so its size covers every inner field, field 99
        // included.
        f(20293, () -> {
            // Comes first so the reader has to skip an id it does not know by its size.
            f(99, () -> p.writeString("unknown"));
            fields.run();
        }).setDataPosition(0);
        return p;
    }

    @Test
    public void mediaQueueItemFromParcel() {
        MediaQueueItem item = MediaQueueItem.CREATOR.createFromParcel(object(() -> {
            // Field 9 comes first yet still lands in h, which shows that ids, not positions,
            // decide the mapping.
            f(9, () -> p.writeString("{}"));
            p.writeInt(4 << 16 | 3); // short form: item id 7, then 8 below
            p.writeInt(7);
            // A nested object, with its own 20293 header holding field 2, whose string the assert
            // reads as item.a.a.
            f(2, () -> f(20293, () -> f(2, () -> p.writeString("m.mp4"))));
            // The second field 3 replaces the 7 read above, so b is 8.
            f(3, () -> p.writeInt(8));
            // An int 1 reads as true for c.
            f(4, () -> p.writeInt(1));
            f(5, () -> p.writeDouble(1.5));
            f(6, () -> p.writeDouble(60));
            f(7, () -> p.writeDouble(2));
            // writeLongArray writes a length and then the values.
            f(8, () -> p.writeLongArray(new long[]{1, 2}));
        }));
        // Fields 2 to 9 land in a to h in id order.
        assertEquals("m.mp4 8 true 1.5 60.0 2.0 {}", item.a.a + " " + item.b + " " + item.c + " " + item.d + " " + item.e
                + " " + item.f + " " + item.h);
        assertArrayEquals(new long[]{1, 2}, item.g);
        // The reader must stop exactly at the object's end, having skipped field 99.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void adBreakInfoFromParcel() {
        AdBreakInfo info = AdBreakInfo.CREATOR.createFromParcel(object(() -> {
            // Fields run in reverse order and field 2 appears twice. The later 5000 wins over 3,
            // as the assert shows.
            f(7, () -> p.writeInt(1));
            f(6, () -> p.writeStringArray(new String[]{"c1", "c2"}));
            f(2, () -> p.writeLong(3));
            f(3, () -> p.writeString("break"));
            f(4, () -> p.writeLong(30));
            f(5, () -> p.writeInt(0));
            f(2, () -> p.writeLong(5000));
        }));
        // Fields 2 to 7 land in a to f; int 0 reads as false and int 1 as true.
        assertEquals("5000 break 30 false true", info.a + " " + info.b + " " + info.c + " " + info.d + " " + info.f);
        assertArrayEquals(new String[]{"c1", "c2"}, info.e);
    }

    @Test
    public void otherParcelsAreRefused() {
        // no object header; an object of 4 bytes whose field ends at 16
        f(2, () -> p.writeLong(1)).setDataPosition(0);
        // The first header has id 2, not 20293, so the reader refuses it.
        assertThrows(SafeParcelReader.ParseException.class, () -> AdBreakInfo.CREATOR.createFromParcel(p));
        // Rewinds to overwrite the same bytes with the second case.
        p.setDataPosition(0);
        // A short-form object header whose high half gives 4 bytes of content, so the object ends
        // at 8.
        p.writeInt(4 << 16 | 20293);
        f(3, () -> p.writeInt(1)).setDataPosition(0);
        // Field 3 spans 4 to 16, past the object's end at 8.
        assertThrows(SafeParcelReader.ParseException.class, () -> MediaQueueItem.CREATOR.createFromParcel(p));
    }
}

/*
 * Checks the object header of ParcelWriter. beginObjectHeader writes a marker int and a size slot,
 * and closeHeader fills that slot with the size of what was written after it.
 */
package parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    @Test
    public void headerCarriesMarkerAndPayloadSize() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, 7);
        ParcelWriter.closeHeader(parcel, start);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        // The marker is the constant with its upper 16 bits set.
        assertEquals(20293 | 0xffff0000, parcel.readInt());
        // The size runs from the position beginObjectHeader returned to the end of the payload, so
        // the int written in between is counted.
        assertEquals(end - start, parcel.readInt());
        parcel.recycle();
    }
}

/*
 * Checks that ScanBoxImageCallback gives the scan box an immutable copy of a loaded bitmap, with
 * the same width, and that a null load leaves the box's current bitmap in place.
 */
package app.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanBoxImageCallbackTest {

    @Test
    public void loadedBitmapIsDrawnAsImmutableCopyAndNullKeepsIt() {
        QRCodeScanBoxView box = new QRCodeScanBoxView(RuntimeEnvironment.getApplication());
        ScanBoxImageCallback callback = new ScanBoxImageCallback(box);
        // A mutable 8×4 bitmap, so an immutable result proves a copy was made.
        Bitmap loaded = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);

        callback.onCompletedBitmap(loaded);
        Bitmap shown = box.scanBoxBitmap;
        assertNotSame(loaded, shown);
        assertFalse(shown.isMutable());
        assertEquals(8, shown.getWidth());

        // A null load, for example a failed one, keeps the previous bitmap rather than clearing
        // the box.
        callback.onCompletedBitmap(null);
        assertSame(shown, box.scanBoxBitmap);
    }
}

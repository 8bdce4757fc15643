/*
 * Checks that QrCodeEncoder draws text as a square bitmap of the requested size that ZXing reads
 * back to the same text, and that it returns null for empty text. The bitmap's pixels are copied
 * out and passed through ZXing's binarizer and reader, so the test needs Robolectric to draw real
 * pixels.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to read the code back
public class QrCodeEncoderTest {

    @Test
    public void aNonLatinTextIsDrawnAtTheAskedSizeAsACodeThatReadsBackToIt() throws Exception {
        QrCodeEncoder encoder = new QrCodeEncoder();
        // The QR plugin ships in the app, so its KBar library loads on the first encode.
        Bitmap bitmap = encoder.encodeQrCode("商家 ABC-42", 400, 10, 1);
        // Both sides must come back as 400, the size argument, so the pixel copy below can use 400
        // as width, height and stride.
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        // 400 * 400 = 160000 ARGB ints, one per pixel, read with a stride of one full row so the
        // rows lie back to back in the array.
        int[] pixels = new int[400 * 400];
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        assertEquals("商家 ABC-42", new QRCodeReader().decode(image).getText());
        // Empty text yields null rather than a blank bitmap.
        assertNull(encoder.encodeQrCode("", 400, 10, 1));
    }
}

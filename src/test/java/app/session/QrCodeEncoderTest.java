package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.qrcode.QrSoDownloader;

@RunWith(RobolectricTestRunner.class)
public class QrCodeEncoderTest {

    @After
    public void tearDown() {
        QrSoDownloader.mmuNewLibLoaded = false;
    }

    @Test
    public void aQrCodeIsDrawnAtTheAskedSizeOnlyWithTheKBarLibraryAndSomeText() {
        QrCodeEncoder encoder = new QrCodeEncoder();
        // Without the QR plugin's KBar library nothing is drawn.
        assertNull(encoder.encodeQrCode("https://a.example/x", 400, 10, 1));

        QrSoDownloader.mmuNewLibLoaded = true;
        Bitmap bitmap = encoder.encodeQrCode("https://a.example/x", 400, 10, 1);
        assertNotNull(bitmap);
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        assertNull(encoder.encodeQrCode("", 400, 10, 1));
    }
}

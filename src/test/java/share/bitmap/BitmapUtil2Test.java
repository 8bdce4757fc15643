/*
 * Checks base64 bitmap decoding and the compress format chosen for shared bitmaps. PNG is picked
 * only when the AnalyticsHub flag is on and the bitmap has an alpha channel.
 */
package share.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import app.share3.AnalyticsHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtil2Test {

    @After
    public void pngOff() {
        // The flag is static, so it is reset after each test to stop it leaking into others.
        AnalyticsHub.pngEnabled = false;
    }

    @Test
    public void textThatIsNotBase64ImageGivesNull() {
        assertNull(BitmapUtil2.decodeBase64Bitmap("not base64"));
        // Both the plainly invalid text and this second input, which the decoder cannot turn into
        // an image, give null.
        assertNull(BitmapUtil2.decodeBase64Bitmap("aGVsbG8="));
    }

    @Test
    public void pngOnlyWhenEnabledAndTheBitmapHasAlpha() {
        Bitmap withAlpha = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // RGB_565 has no alpha channel, so this bitmap stays JPEG even with the flag on.
        Bitmap opaque = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565);
        assertEquals(Bitmap.CompressFormat.JPEG, IBitmapHandler.ShareBitmapHelper.chooseCompressFormat(null, withAlpha));
        AnalyticsHub.pngEnabled = true;
        assertEquals(Bitmap.CompressFormat.PNG, IBitmapHandler.ShareBitmapHelper.chooseCompressFormat(null, withAlpha));
        assertEquals(Bitmap.CompressFormat.JPEG, IBitmapHandler.ShareBitmapHelper.chooseCompressFormat(null, opaque));
    }
}

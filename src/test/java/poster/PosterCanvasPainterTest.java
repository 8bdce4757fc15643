/*
 * Tests PosterCanvasPainter.createPoster through its result stream's test() observer. With
 * cacheEnabled and an unrecycled posterBitmap, that bitmap is emitted as it is. Otherwise the
 * picture is decoded from the model's base64 image bytes, scaled to the target width, and a QR
 * code is drawn at the place the layout gives; the result is also stored in posterBitmap. Native
 * graphics mode makes the drawn pixels readable.
 */
package poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import painter.PainterModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterCanvasPainterTest {

    /**
     * Makes a solid red PNG and encodes it as base64 without line breaks, the form the model's
     * image bytes take.
     */
    private static String redPng(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void aCachedPosterIsEmittedUntilItIsRecycled() {
        PosterCanvasPainter painter = new PosterCanvasPainter();
        painter.cacheEnabled = true;
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        painter.posterBitmap = cached;
        painter.createPoster(new PainterModel(), 100, 100).test().assertValue(cached).assertComplete();

        // A recycled cached bitmap is no longer emitted, so the painter falls back to drawing from
        // the model.
        cached.recycle();
        // The model has no picture, so no poster can be drawn.
        painter.createPoster(new PainterModel(), 100, 100).test()
                .assertNoValues()
                .assertError(error -> error.getMessage().startsWith("No origin posterBitmap!"));
    }

    @Test
    public void thePictureIsScaledToTheTargetWidthWithTheQrCodeWhereTheLayoutPutsIt() {
        PainterModel model = new PainterModel();
        model.mImageContent.mImageBytes = redPng(200, 100);
        PainterModel.QrObject qr = new PainterModel.QrObject();
        qr.mQrType = "NORMAL";
        qr.mQrShareUrl = "https://example.com/s";
        model.mQrParams.mQrObjectArray = new PainterModel.QrObject[] {qr};
        model.mQrParams.mQrLayout.mQrImageRelativeX = 0.5f;
        model.mQrParams.mQrLayout.mQrImageRelativeWidth = 0.4f;
        PosterCanvasPainter painter = new PosterCanvasPainter();

        // A 200 by 100 picture scaled to the target width of 100 keeps its 2 to 1 ratio, giving a
        // height of 50.
        Bitmap poster = painter.createPoster(model, 100, 100).test().assertComplete().values().get(0);

        assertSame(poster, painter.posterBitmap);
        assertEquals(100, poster.getWidth());
        assertEquals(50, poster.getHeight());
        // (20, 20) lies left of the QR area, so it keeps the picture's red.
        assertEquals(Color.RED, poster.getPixel(20, 20));
        // The QR code covers x 50..90, y 0..40 (0.4 of the width).
        int black = 0;
        for (int x = 50; x < 90; x++) {
            for (int y = 0; y < 40; y++) {
                if (poster.getPixel(x, y) == Color.BLACK) {
                    black++;
                }
            }
        }
        // More than 100 of the 1600 pixels in that square being black shows a code was drawn,
        // without depending on its exact pattern.
        assertTrue(black > 100);
        // (95, 45) lies right of and below the QR square, so it is still red.
        assertEquals(Color.RED, poster.getPixel(95, 45));
    }
}

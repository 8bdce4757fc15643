/*
 * Renders one sticker into a transparent 200×120 bitmap and checks every pixel. Pixels outside the
 * sticker's rectangle must keep zero alpha. At least one pixel inside it must have been painted.
 */
package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric rasterize for real, so getPixel returns the alpha that
 * drawing produced.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerRendererTest {

    @Test
    public void stickerIsDrawnIntoItsOwnRectOnly() {
        StickerInfo sticker = new StickerInfo();
        sticker.left = 10;
        sticker.top = 20;
        sticker.width = 100;
        sticker.height = 50;
        sticker.resId = R.drawable.common_base_close_24;
        // A new ARGB_8888 bitmap starts fully transparent, so any nonzero alpha comes from the
        // draw call.
        Bitmap canvas = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);

        StickerRenderer.drawSticker(null, sticker, canvas);

        int inside = 0;
        for (int y = 0; y < canvas.getHeight(); y++) {
            for (int x = 0; x < canvas.getWidth(); x++) {
                // The rectangle runs from left 10 to left + width = 110 and from top 20 to top +
                // height = 70, with both ends exclusive.
                boolean inRect = x >= 10 && x < 110 && y >= 20 && y < 70;
                int alpha = Color.alpha(canvas.getPixel(x, y));
                if (inRect) {
                    inside += alpha > 0 ? 1 : 0;
                } else {
                    assertEquals("pixel " + x + "," + y, 0, alpha);
                }
            }
        }
        // Without this check, a renderer that drew nothing would also pass the outside-pixel
        // assertions.
        assertTrue(inside > 0);
    }
}

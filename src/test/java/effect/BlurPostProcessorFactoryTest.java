/*
 * Blurs a half-black, half-white bitmap with radius 10 under native graphics, so pixel values are
 * real. The pool hands the processor a fresh bitmap, and the test checks that only pixels near the
 * boundary change while the source stays as it was.
 */
package effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.core.NativeCodeSetup;

import image.pool.BitmapPoolFactory;
import image.postprocessor.Postprocessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurPostProcessorFactoryTest {

    @Test
    public void radiusTenBlursTheCopiedBitmap() {
        // The image library's native bitmap copy is not loaded here; the canvas copy is used.
        NativeCodeSetup.setUseNativeCode(false);
        // A 60×20 image: columns 0–29 are black and columns 30–59 are white.
        Bitmap source = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 20; y++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        // The pool makes plain bitmaps and recycles each one when its reference is closed.
        BitmapPoolFactory pool = new BitmapPoolFactory() {
            @Override
            public CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {
                return CloseableReference.of(Bitmap.createBitmap(width, height, config), Bitmap::recycle);
            }
        };

        Postprocessor processor = new BlurPostProcessorFactory()
                .createPostProcessor(10, RuntimeEnvironment.getApplication());
        Bitmap blurred = processor.process(source, pool).get();

        assertEquals("QEffectBlurPostProcessor", processor.getName());
        // Next to the edge the two sides mix; more than the radius away they stay as they were.
        int nearEdge = Color.red(blurred.getPixel(29, 10));
        // Column 29 lies right next to the boundary at column 30, so its red value falls strictly
        // between 0 and 255.
        assertTrue(nearEdge > 0 && nearEdge < 255);
        // Columns 5 and 55 are each 25 pixels from the boundary, well beyond the radius of 10.
        assertEquals(Color.BLACK, blurred.getPixel(5, 10));
        assertEquals(Color.WHITE, blurred.getPixel(55, 10));
        // The source pixel stays black, so the blur wrote only to the copy.
        assertEquals(Color.BLACK, source.getPixel(29, 10));
    }
}

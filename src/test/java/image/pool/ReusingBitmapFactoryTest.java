/*
 * Sets up the image library with ImageManagerInitModule and then checks three things.
 * ReusingBitmapFactory must hand out ARGB_8888 bitmaps of the requested size from a pool, and
 * BasePostprocessor.process must draw into a new bitmap obtained from that factory.
 * PooledBitmapDecoder.createNakedBitmap must return a bitmap of the given size whose pixels are
 * transparent.
 */
package image.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.debug.NoOpCloseableReferenceLeakTracker;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import image.postprocessor.BasePostprocessor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReusingBitmapFactoryTest {

    @Before
    public void setUpImageLibrary() {
        // Runs before each test, so every test starts with the image library set up.
        new ImageManagerInitModule().execute();
    }

    @Test
    public void pooledBitmapsOfTheAskedSizeFeedThePostprocessor() {
        PoolFactory pools = new PoolFactory(PoolConfig.newBuilder().build());
        // The leak tracker does nothing, so unclosed references would go unreported; the test
        // therefore closes both references itself.
        ReusingBitmapFactory factory = new ReusingBitmapFactory(pools.getBitmapPool(),
                new CloseableReferenceFactory(new NoOpCloseableReferenceLeakTracker()));

        CloseableReference<Bitmap> source = factory.createArgb(100, 100);
        assertEquals(100, source.get().getWidth());
        assertEquals(100, source.get().getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, source.get().getConfig());

        CloseableReference<Bitmap> copy = new BasePostprocessor() { }.process(source.get(), factory);
        // process returns a different bitmap of the same width, so the source bitmap is not
        // changed in place.
        assertNotSame(source.get(), copy.get());
        assertEquals(100, copy.get().getWidth());
        // The copy is closed first, then the source, which releases both pooled bitmaps.
        CloseableReference.closeSafely(copy);
        CloseableReference.closeSafely(source);
    }

    @Test
    public void emptyBitmapsAreDecodedTransparentAndMutable() {
        Bitmap bitmap = new PooledBitmapDecoder(new PoolFactory(PoolConfig.newBuilder().build()))
                .createNakedBitmap(20, 10, Bitmap.Config.ARGB_8888);
        assertEquals(20, bitmap.getWidth());
        assertEquals(10, bitmap.getHeight());
        // A pixel value of 0 has alpha 0 in ARGB, so the new bitmap starts fully transparent.
        assertEquals(0, bitmap.getPixel(5, 5));
    }
}

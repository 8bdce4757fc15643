/*
 * Checks MediaInfoProvider.readImageSize on two inputs: a 30x20 PNG written to the app cache must
 * come back as 30 by 20, and a path with no file behind it must come back as 0 by 0 without
 * throwing.
 */
package album.wrapper.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.ImageSize;

/** The album's image sizes; an unreadable file gives 0x0. */
@RunWith(RobolectricTestRunner.class)
public class MediaInfoProviderTest {

    @Test
    public void readsTheImageSizeAndGivesZeroForAnUnreadableFile() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Compressing a real bitmap gives a file whose header holds the 30x20 size that is
            // read back.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaInfoProvider provider = new MediaInfoProvider();

        ImageSize size = provider.readImageSize(png.getPath());
        ImageSize bad = provider.readImageSize("/bad");

        assertEquals(30, size.width);
        assertEquals(20, size.height);
        assertEquals(0, bad.width);
        assertEquals(0, bad.height);
    }
}

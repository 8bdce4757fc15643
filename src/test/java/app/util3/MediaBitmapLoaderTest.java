/*
 * Checks that decodeBitmap returns null, not a bitmap, both for a file of four bytes that are no
 * image and for a path that does not exist.
 */
package app.util3;

import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes BitmapFactory run real decoding, so the junk bytes are actually
 * rejected by the decoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaBitmapLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void corruptOrMissingFileGivesNull() throws Exception {
        File corrupt = folder.newFile("corrupt.jpg");
        try (FileOutputStream out = new FileOutputStream(corrupt)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        assertNull(MediaBitmapLoader.decodeBitmap("test", corrupt.getAbsolutePath(), new BitmapFactory.Options()));

        assertNull(MediaBitmapLoader.decodeBitmap("test", corrupt.getAbsolutePath() + ".missing", new BitmapFactory.Options()));
    }
}

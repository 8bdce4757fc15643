/*
 * Checks that JpegFrameZipWriter writes one JPEG zip entry per non-null frame, named after the
 * frame's position in the list. Encoding goes through Nv21YuvImageShadow in place of the platform
 * YuvImage, with native graphics so that Bitmap.compress produces real JPEG bytes.
 */
package app.video.frames;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Nv21YuvImageShadow.class)
public class JpegFrameZipWriterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nullFramesLeaveGapsInTheNumbering() throws Exception {
        int w = 16;
        int h = 8;
        ArrayList<ByteBuffer> frames = new ArrayList<>();
        // A YUV 4:2:0 frame needs w × h × 3 / 2 bytes: 16 × 8 = 128 luma bytes plus 64 chroma
        // bytes, 192 in all.
        frames.add(ByteBuffer.wrap(new byte[w * h * 3 / 2]));
        frames.add(null);
        frames.add(ByteBuffer.wrap(new byte[w * h * 3 / 2]));
        File zip = tmp.newFile("frames.zip");

        // 90 is the JPEG quality handed on to compressToJpeg.
        JpegFrameZipWriter.saveFramesAsZip(frames, zip, w, h, 90);

        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        // The null frame at index 1 is skipped, but its number is not reused, so the names go 0
        // then 2 and keep list order.
        assertEquals(Arrays.asList("frame_0.jpeg", "frame_2.jpeg"), names);
    }
}

/*
 * Checks the default pack configuration values, and checks that FileUtils.deleteSafely removes a
 * directory tree and reports false when there is nothing to delete.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvePackConfigTest {

    @Test
    public void defaultDeletesOutdatedPacksAndReportsOneInTen() {
        assertTrue(EvePackConfig.DEFAULT.autoDeleteOutdatedPack);
        // The delta is zero, so the default ratio must be exactly the float 0.1F.
        assertEquals(0.1F, EvePackConfig.DEFAULT.getPackListReportRatio(), 0F);
        assertTrue(EvePackConfig.DEFAULT.packDownloadReportRatios.isEmpty());
    }

    @Test
    public void outdatedPackDirectoryIsDeletedWithItsFiles() throws Exception {
        File dir = Files.createTempDirectory("pack").toFile();
        File inner = new File(dir, "model/weights.bin");
        inner.getParentFile().mkdirs();
        Files.write(inner.toPath(), new byte[] {1, 2});

        assertTrue(FileUtils.deleteSafely(dir));
        assertFalse(dir.exists());
        // The directory is already gone, so a second delete reports false, and so does null input.
        assertFalse(FileUtils.deleteSafely(dir));
        assertFalse(FileUtils.deleteSafely(null));
    }
}

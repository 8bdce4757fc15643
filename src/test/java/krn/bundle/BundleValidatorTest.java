/*
 * Checks that BundleValidator accepts a bundle only when its install directory holds a non-empty
 * resource.tex, and that CacheSize.calculateFileSize adds up the file lengths in a folder, giving
 * 0 for a missing path.
 */
package krn.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cachesize.CacheSize;
import bundle.BundleInfo;

@RunWith(RobolectricTestRunner.class)
public class BundleValidatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only the install directory is set, since that is where the validator looks.
     */
    private BundleInfo bundleAt(File dir) {
        BundleInfo info = new BundleInfo();
        info.setInstallDir(dir.getPath());
        return info;
    }

    @Test
    public void bundleNeedsNonEmptyResourceTex() throws Exception {
        BundleValidator validator = new BundleValidator();
        File dir = tmp.newFolder("bundle");
        // The file is missing, so the bundle is rejected. Next it is empty and still rejected.
        // With 3 bytes it is accepted.
        assertFalse(validator.isValid(bundleAt(dir)));

        File tex = new File(dir, "resource.tex");
        tex.createNewFile();
        assertFalse(validator.isValid(bundleAt(dir)));

        Files.write(tex.toPath(), new byte[]{1, 2, 3});
        assertTrue(validator.isValid(bundleAt(dir)));
    }

    @Test
    public void folderSizeIsTheSumOfItsFiles() throws Exception {
        File dir = tmp.newFolder("sized");
        Files.write(new File(dir, "a").toPath(), new byte[1024]);
        Files.write(new File(dir, "b").toPath(), new byte[1024]);
        // Two files of 1024 bytes give 1024 + 1024 = 2048.
        assertEquals(2048, CacheSize.calculateFileSize(dir));
        assertEquals(0, CacheSize.calculateFileSize(new File(dir, "missing")));
    }
}

/*
 * Exercises DexFileUtils and Dex2oatPrefs. A startup marker is a file named by the given key
 * inside "performance/startup" under the external files directory. The ART profile flag is the
 * stored "ArtProfileSuccess" boolean. copyFile leaves an existing destination as it is, and
 * getCacheSubDir returns a directory.
 */
package dex2oat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DexFileUtilsTest {

    @Test
    public void startupMarkerAndArtProfileFlag() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        assertFalse(DexFileUtils.hasStartupMarker("a"));
        File dir = new File(ctx.getExternalFilesDir(null), "performance/startup");
        // mkdirs must succeed, which shows the folder did not exist, so the earlier negative check
        // really saw no marker.
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "a").createNewFile());
        assertTrue(DexFileUtils.hasStartupMarker("a"));
        // Only a file whose name matches the key exactly counts as a marker.
        assertFalse(DexFileUtils.hasStartupMarker("b"));

        assertFalse(Dex2oatPrefs.isArtProfileSuccess());
        Dex2oatPrefs.instance.putBoolean2("ArtProfileSuccess", true);
        assertTrue(Dex2oatPrefs.isArtProfileSuccess());
    }

    @Test
    public void copyFileNeverOverwritesAnExistingDestination() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File src = new File(ctx.getFilesDir(), "src.txt");
        try (FileWriter w = new FileWriter(src)) { w.write("new"); }
        File dst = new File(ctx.getFilesDir(), "dst.txt");
        DexFileUtils.copyFile(src, dst);
        // The first copy writes the three bytes of "new".
        assertEquals(3, dst.length());
        try (FileWriter w = new FileWriter(src)) { w.write("newer"); }
        DexFileUtils.copyFile(src, dst);
        // The source now holds five bytes ("newer"), but the destination still has 3, so the
        // second copy did not overwrite it.
        assertEquals(3, dst.length());
        assertTrue(DexFileUtils.getCacheSubDir("oat").isDirectory());
    }
}

/*
 * Puts two 1024-byte files in the Dalrolix resource folder, one of them in a subfolder. It then
 * registers the app's storage clean handlers through ImageManagerInitModule and finds the one
 * named Dalrolix_CacheHandler. Last, it checks that this handler measures and then empties the
 * folder.
 */
package dalrolix.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.cache.AppStorageManager;
import com.kwai.framework.imagebase.ImageManagerInitModule;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DalrolixCacheHandlerTest {

    @Test
    public void theStorageManagerMeasuresAndClearsTheResourceFolder() throws Exception {
        File dir = DalrolixResources.getResourceDir();
        dir.mkdirs();
        Files.write(new File(dir, "a.model").toPath(), new byte[1024]);
        File sub = new File(dir, "faces");
        sub.mkdirs();
        Files.write(new File(sub, "b.model").toPath(), new byte[1024]);
        // Run before the lookup, which searches only the clean handlers already registered.
        new ImageManagerInitModule().execute();
        AppStorageManager.StorageCleanHandler handler = null;
        // If several handlers match the name, the last one is kept.
        for (AppStorageManager.StorageCleanHandler h : AppStorageManager.getCleanHandlers()) {
            if (h.getName().equals("Dalrolix_CacheHandler")) {
                handler = h;
            }
        }

        // 2048 is 1024 + 1024, so the file in the faces subfolder is counted too.
        assertEquals(2048, handler.getCacheSizeBytes());

        assertTrue(handler.cleanCache());
        assertTrue(dir.isDirectory());
        // Cleaning empties the folder, subfolder included, but leaves the folder itself in place.
        assertEquals(0, dir.list().length);
        assertEquals(0, handler.getCacheSizeBytes());
        // A last clean time is recorded under the handler's name.
        assertNotNull(AppStorageManager.getLastCleanTime("Dalrolix_CacheHandler"));
    }
}

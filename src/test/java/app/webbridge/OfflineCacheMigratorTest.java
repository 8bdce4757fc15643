/*
 * Checks OfflineCacheMigrator's advanceState on a files directory holding several legacy cache
 * folders and one unrelated folder. The state must end at 3, each legacy folder must be gone once
 * the background deletions finish, and the unrelated folder must stay.
 */
package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.yoda.storage.YodaStorageManager;
import worker.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheMigratorTest {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir;
    }

    @Test
    public void legacyCachesAreRemovedStepByStep() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        File zips = dir(files, "webOfflineZip");
        File legacyPackage = dir(files, "legacyPkg");
        // The folder holds a _manifest_.json, so it is not empty when it is deleted.
        new File(legacyPackage, "_manifest_.json").createNewFile();
        File kept = dir(files, "other");
        File loading = dir(files, "loadingCache");
        File offlineRoot = dir(files, "yoda_offline_package");

        OfflineCacheMigrator migrator = new OfflineCacheMigrator(new YodaStorageManager());
        migrator.advanceState();
        // One advanceState call runs through to state 3.
        assertEquals(3, migrator.state);

        // The steps' deletions run in the background, in order; wait for them.
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued on the same executor after the migration's deletions, so its
        // count reaching zero means those deletions have run.
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(zips.exists());
        assertFalse(legacyPackage.exists());
        assertFalse(loading.exists());
        // Without the unified disk cache the flush step wipes the offline packages' root.
        assertFalse(offlineRoot.exists());
        // "other" is not one of the folders the migrator removes, so it survives.
        assertTrue(kept.exists());
    }
}

/*
 * Checks the bundle database: saving a main bundle with two sub bundles under runtime "rt" reads
 * back as one tree, and deleting and reinserting the main bundle leaves it with no subs. Every
 * database step runs on a worker thread through offMain.
 */
package kds.bundle.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundleDatabaseManagerTest {

    /**
     * Builds a main bundle already in the installed state.
     */
    private static MainBundle main(String id, String name, int version) {
        MainBundle bundle = new MainBundle();
        bundle.id = id;
        bundle.name = name;
        bundle.version = version;
        bundle.state = MainBundle.STATE_INSTALLED;
        return bundle;
    }

    /**
     * Links the sub to its main bundle through mainId, which must match the main bundle's id.
     */
    private static SubBundle sub(String mainId, String name) {
        SubBundle sub = new SubBundle();
        sub.mainId = mainId;
        sub.name = name;
        return sub;
    }

    // Room refuses the main thread, which is the test's thread under Robolectric.
    private static <T> T offMain(Callable<T> work) throws Exception {
        // A new single-thread executor per call; get blocks until the work ends and rethrows its
        // failure wrapped in ExecutionException, and the finally shuts the executor down either
        // way.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void savesABundleTreeAndDeletingTheMainBundleRemovesItsSubs() throws Exception {
        // The config must get an application supplier before the manager opens any database.
        BundleDatabaseConfig.INSTANCE.initialize(() -> RuntimeEnvironment.getApplication());
        BundleDatabaseManager manager = BundleDatabaseManager.INSTANCE;
        BundleEntity saved = offMain(() -> {
            manager.saveBundles("rt", Collections.singletonList(main("shop_3", "shop", 3)),
                    Arrays.asList(sub("shop_3", "a"), sub("shop_3", "b")));
            return manager.getBundleDao("rt").findBundle("shop", 3);
        });
        assertNotNull(saved);
        assertEquals("shop", saved.name);
        assertEquals(2, saved.getSubBundles().size());

        BundleEntity again = offMain(() -> {
            BundleDao dao = manager.getBundleDao("rt");
            dao.deleteBundles(Collections.singletonList("shop_3"));
            // If the bundle survives the delete, null is returned so the assertNotNull below
            // fails.
            if (dao.findBundle("shop", 3) != null) {
                return null;
            }
            // Only the main bundle is reinserted; the subs left with the delete, so the tree comes
            // back with zero subs.
            dao.insertBundles(Collections.singletonList(main("shop_3", "shop", 3)));
            return dao.findBundle("shop", 3);
        });
        assertNotNull(again);
        assertEquals(0, again.getSubBundles().size());
        // Only version 3 was saved, so version 4 is absent.
        assertNull(offMain(() -> manager.getBundleDao("rt").getBundle("shop", 4)));
    }
}

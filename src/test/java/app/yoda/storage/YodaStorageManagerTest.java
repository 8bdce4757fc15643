/*
 * Runs YodaStorageManager's package tasks on a single background thread and checks the package
 * list after save, install, delete and delete-by-code. With Yoda's delayedDeleteEnabled config on,
 * a deleted package stays as a row marked with its code and time. A third test deletes a detail by
 * md5 and checks that a read made on the main thread lists nothing. tearDown stops the executor
 * and clears the config, since Yoda.get() is shared between tests.
 */
package app.yoda.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import hybrid.HyPackageItem;
import model.DetailInfo;

@RunWith(RobolectricTestRunner.class)
public class YodaStorageManagerTest {

    // The database refuses the main thread; the container runs its storage tasks off it.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        io.shutdownNow();
        Yoda.get().config = null;
    }

    /**
     * Blocks until the work finishes; a failure inside it is rethrown by Future.get wrapped in an
     * ExecutionException.
     */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /**
     * Every test package has version 3, so the ids alone tell rows apart.
     */
    private static HyPackageItem item(String hyId) {
        HyPackageItem item = new HyPackageItem();
        item.hyId = hyId;
        item.version = 3;
        return item;
    }

    @Test
    public void savedPackageIsListedUntilDeleted() throws Exception {
        YodaStorageManager storage = new YodaStorageManager();
        List<HyPackageItem> all = onIo(() -> {
            new SaveHyTask(storage, item("a")).invoke();
            new SaveHyTask(storage, item("b")).invoke();
            // Installing "a" with mode 2 changes that row's installMode, as the assertion below
            // checks.
            new InstallHyTask(storage, "a", 2).invoke();
            return new HyListLoader(storage).invoke();
        });
        assertEquals(2, all.size());
        assertEquals(2, all.stream().filter(i -> i.hyId.equals("a")).findFirst().get().installMode);

        List<HyPackageItem> left = onIo(() -> {
            // Deleting "a" by hyId leaves only "b".
            new DeleteHyTask(storage, "a").invoke();
            return new HyListLoader(storage).invoke();
        });
        assertEquals(1, left.size());
        assertEquals("b", left.get(0).hyId);
    }

    @Test
    public void delayedDeleteKeepsThePackageMarked() throws Exception {
        YodaStorageManager storage = new YodaStorageManager();
        YodaInitConfig config = new YodaInitConfig();
        config.delayedDeleteEnabled = true;
        // The config goes on the shared Yoda instance and is cleared in tearDown.
        Yoda.get().config = config;
        List<HyPackageItem> marked = onIo(() -> {
            new SaveHyTask(storage, item("a")).invoke();
            // With delayed delete on, the row stays and records delCode "101" and a positive
            // deleteTime.
            new DeleteByCodeTask(storage, "a", "101").invoke();
            return new HyListLoader(storage).invoke();
        });
        assertEquals(1, marked.size());
        assertEquals("101", marked.get(0).delCode);
        assertTrue(marked.get(0).deleteTime > 0);

        // Switching the same config object off makes the next delete-by-code remove the row
        // outright.
        config.delayedDeleteEnabled = false;
        assertTrue(onIo(() -> {
            new DeleteByCodeTask(storage, "a", "102").invoke();
            return new HyListLoader(storage).invoke();
        }).isEmpty());
    }

    @Test
    public void detailsAreDroppedByMd5AndAFailedReadListsNothing() throws Exception {
        YodaStorageManager storage = new YodaStorageManager();
        DetailInfo detail = new DetailInfo();
        detail.hyId = "a";
        detail.md5 = "m1";
        List<DetailInfo> left = onIo(() -> {
            storage.saveDetail(detail);
            // The detail was saved with md5 "m1", so deleting by that md5 empties the list.
            storage.deleteByMd5("m1");
            return storage.getDetails();
        });
        assertTrue(left.isEmpty());
        // On the main thread the database refuses the read; runSafely turns that into an empty list.
        assertTrue(storage.getInfos().isEmpty());
    }
}

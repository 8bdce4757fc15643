/*
 * Tests PackageUpdateMerger.resolveUpdates, which cleans the update list in packageDetail and
 * matches each task against the installed packs. A null task or a task whose full pack has no md5
 * is dropped, and each task that is kept gets the merger's condition. When an installed pack has
 * the same task id, its version becomes the task's baseVersion and the task is marked incremental.
 * Without a match, the incremental mark is cleared.
 */
package packageupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import packagetask.PackageTask;

@RunWith(RobolectricTestRunner.class)
public class PackageUpdateMergerTest {

    /**
     * Builds a pack whose path is made from the task id.
     */
    private static PackageTask.PackInfo pack(String taskId, String version, String md5) {
        PackageTask.PackInfo pack = new PackageTask.PackInfo();
        pack.taskId = taskId;
        pack.version = version;
        pack.path = "https://cdn/" + taskId;
        pack.md5 = md5;
        return pack;
    }

    @Test
    public void invalidTasksAreDroppedAndIncrementalBaseIsMatched() {
        PackageTask good = new PackageTask();
        good.taskId = "m1";
        good.fullPack = pack("m1", "2", "abc");
        good.incrementalPack = pack("m1", "2", "def");
        PackageTask noMd5 = new PackageTask();
        noMd5.taskId = "m2";
        noMd5.fullPack = pack("m2", "1", null);
        PackageUpdateMerger merger = new PackageUpdateMerger();
        merger.condition = new PackageTask.DownloadCondition();
        merger.packageDetail = new PackageDetail();
        // The list is a mutable ArrayList because resolveUpdates removes entries from it. The null
        // entry checks that null tasks are dropped.
        merger.packageDetail.updateList = new ArrayList<>(Arrays.asList(good, noMd5, null));
        // The installed pack for m1 has version 1, which becomes the base for the incremental pack
        // of good.
        merger.resolveUpdates(Collections.singletonList(pack("m1", "1", "x")));
        assertEquals(Collections.singletonList(good), merger.packageDetail.updateList);
        assertSame(merger.condition, good.condition);
        // baseVersion is "1", the installed version, not "2", the version of the pack being
        // offered.
        assertEquals("1", good.baseVersion);
        assertTrue(good.isIncremental);
    }

    @Test
    public void noDetailChangesNothingAndNoBaseIsNotIncremental() {
        PackageUpdateMerger merger = new PackageUpdateMerger();
        // With no packageDetail, the call returns without creating one.
        merger.resolveUpdates(Collections.emptyList());
        assertNull(merger.packageDetail);
        PackageTask task = new PackageTask();
        task.taskId = "m1";
        task.fullPack = pack("m1", "2", "abc");
        task.incrementalPack = pack("m1", "2", "def");
        task.isIncremental = true;
        merger.packageDetail = new PackageDetail();
        merger.packageDetail.updateList = new ArrayList<>(Collections.singletonList(task));
        // Only "other" is installed, so m1 has no base: baseVersion stays null and the preset
        // isIncremental is reset to false.
        merger.resolveUpdates(Collections.singletonList(pack("other", "1", "x")));
        assertNull(task.baseVersion);
        assertFalse(task.isIncremental);
    }
}

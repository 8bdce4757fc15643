/*
 * Tests two upload helpers. DuplicateTaskFilter decides whether a retrieved task is kept.
 * ObiwanUploader.computeFileLength adds up the sizes of all files in a folder tree. The filter
 * gets the ids it already knows, a one-element flag array it sets when an id repeats, and a list
 * to which it appends each accepted id.
 */
package obiwan.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuplicateTaskFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a task with only its id set.
     */
    private static RetrieveResponse.Task task(String id) {
        RetrieveResponse.Task task = new RetrieveResponse.Task();
        task.taskId = id;
        return task;
    }

    @Test
    public void tasksWithoutIdAreDroppedAndARepeatedIdIsFlagged() {
        // A one-element array lets the filter write the duplicate flag back to the test.
        boolean[] duplicate = new boolean[1];
        List<String> newIds = new ArrayList<>();
        DuplicateTaskFilter filter = new DuplicateTaskFilter(Arrays.asList("t1"), duplicate, newIds);
        // A task with an empty id is rejected and is not added to newIds.
        assertFalse(filter.test(task("")));
        assertTrue(filter.test(task("t2")));
        assertFalse(duplicate[0]);
        // A known id still passes but sets the flag. newIds gets every accepted id in call order,
        // whether it was known or not.
        assertTrue(filter.test(task("t1")));
        assertTrue(duplicate[0]);
        assertEquals(Arrays.asList("t2", "t1"), newIds);
    }

    @Test
    public void fileLengthSumsTheFolderTree() throws Exception {
        File root = folder.newFolder("logs");
        File sub = new File(root, "sub");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(root, "a.log"))) {
            out.write(new byte[100]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(sub, "b.log"))) {
            out.write(new byte[250]);
        }
        // 100 bytes plus 250 bytes gives 350, so the file in the subfolder is counted too.
        assertEquals(350, ObiwanUploader.computeFileLength(root));
        // A null folder gives 0 instead of throwing.
        assertEquals(0, ObiwanUploader.computeFileLength(null));
    }
}

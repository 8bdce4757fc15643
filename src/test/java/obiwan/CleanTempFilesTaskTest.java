/*
 * Checks that CleanTempFilesTask deletes files in the app's data directory whose names have the
 * matching prefix and a full-length timestamp, and that a second run deletes nothing. Of three
 * files, only the full match goes. The one with another prefix stays, and so does the one with a
 * short timestamp.
 */
package obiwan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanTempFilesTaskTest {

    @Test
    public void productTempFilesAreDeletedOnTheFirstRunOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName());
        dir.mkdirs();
        File temp = new File(dir, "LLMERCHANT-a-b-c-1700000000000");
        File other = new File(dir, "OTHER-a-b-c-1700000000000");
        // This timestamp has 5 digits instead of 13, so the name does not match and the file must
        // survive.
        File shortStamp = new File(dir, "LLMERCHANT-a-b-c-17000");
        for (File file : new File[] {temp, other, shortStamp}) {
            // Old files are deleted first so that createNewFile returns true below.
            file.delete();
        }
        assertTrue(temp.createNewFile() && other.createNewFile() && shortStamp.createNewFile());

        new CleanTempFilesTask(context).run();
        assertFalse(temp.exists());
        assertTrue(other.exists() && shortStamp.exists());

        // The second run leaves even a matching file alone.
        assertTrue(temp.createNewFile());
        // A new task instance still skips the work, so the record of the first run lasts beyond
        // one instance.
        new CleanTempFilesTask(context).run();
        assertTrue(temp.exists());
    }
}

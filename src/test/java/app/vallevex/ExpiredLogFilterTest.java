/*
 * Lists a log directory through ExpiredLogFilter, with three files: a date-named zip eight days
 * old, a date-named zip one day old, and a file not named by date. Listing deletes the old zip and
 * its preferences entry as a side effect, and two of the three files come back accepted.
 */
package app.vallevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.logger.KwaiLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import logconfig.LogConfig;

@RunWith(RobolectricTestRunner.class)
public class ExpiredLogFilterTest {

    @Test
    public void dayFilesAWeekOldAreDeletedWithTheirEntryAndOtherNamesRejected() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kwai_log");
        dir.mkdirs();
        // logDir is global config; it is reset in the finally block so other tests do not see this
        // directory.
        LogConfig.get().logDir = dir.getAbsolutePath();
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Eight days back lies past a week, while one day back lies within it.
        File old = new File(dir, day.format(new Date(now - 8 * 86_400_000L)) + ".zip");
        File recent = new File(dir, day.format(new Date(now - 86_400_000L)) + ".zip");
        File other = new File(dir, "notes.txt");
        for (File file : new File[] {old, recent, other}) {
            assertTrue(file.createNewFile());
        }
        // The key is the file's path relative to the log directory, keeping the leading separator
        // and dropping .zip, giving the form /yyyy-MM-dd.
        String oldKey = old.getAbsolutePath().replace(dir.getAbsolutePath(), "").replace(".zip", "");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("kwai_logger_sp", Context.MODE_PRIVATE);
        prefs.edit().putLong(oldKey, 1L).commit();

        File[] accepted;
        try {
            accepted = dir.listFiles(new ExpiredLogFilter(now));
        } finally {
            LogConfig.get().logDir = "";
        }

        assertEquals(2, accepted.length);
        assertFalse(old.exists());
        assertTrue(recent.exists() && other.exists());
        // The entry is also gone when read through the logger's own context.
        assertFalse(KwaiLog.getContext().getSharedPreferences("kwai_logger_sp", 0).contains(oldKey));
    }
}

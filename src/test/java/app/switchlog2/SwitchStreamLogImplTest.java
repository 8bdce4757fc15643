/*
 * Checks SwitchStreamLogImpl, which writes log entries to obiwan/kswitch.log under the app's files
 * folder and keeps entries in a cache while it has no logger. Before each test, the static logger,
 * the initialized flag and the cache are reset, because the singleton outlives a single test.
 * kswitchLog reads the file back and treats a missing file as having no lines.
 */
package app.switchlog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import switchlog.LogMessage;

@RunWith(RobolectricTestRunner.class)
public class SwitchStreamLogImplTest {

    private static LogMessage entry(String tag, String text) {
        // An anonymous LogMessage with the given tag, whose text is fixed by toString.
        return new LogMessage(tag) {
            @Override
            public String toString() {
                return text;
            }
        };
    }

    private static List<String> kswitchLog() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "obiwan/kswitch.log");
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : java.util.Collections.emptyList();
    }

    @Before
    public void startWithoutALogger() {
        // Each test has its own files folder; the logger of an earlier test writes elsewhere.
        SwitchStreamLogImpl.logger = null;
        SwitchStreamLogImpl.initialized.set(false);
        SwitchStreamLogImpl.INSTANCE.getLoggerCacheList().clear();
    }

    @Test
    public void entriesCachedBeforeACrashAreWrittenWhenItHappens() throws Exception {
        SwitchStreamLogImpl log = SwitchStreamLogImpl.INSTANCE;
        // Entries logged while the logger could not be made yet wait in the cache.
        for (int i = 1; i <= 3; i++) {
            log.getLoggerCacheList().add(entry("C", "entry " + i));
        }
        // The booted app's crash handling tells its listeners of a thread's uncaught exception.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        // join returns only after the thread has died, and the uncaught exception is handled
        // before that, so the file is complete when it is read.
        crashing.join();
        List<String> lines = kswitchLog();
        // All three cached entries are written in order, and the cache is then emptied.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).endsWith("entry 1"));
        assertTrue(lines.get(2).endsWith("entry 3"));
        assertTrue(log.getLoggerCacheList().isEmpty());
    }

    @Test
    public void atLevelZeroOnlyCheckAndErrorEntriesAreWritten() throws Exception {
        SwitchStreamLogImpl log = SwitchStreamLogImpl.INSTANCE;
        log.log(entry("G", "general"));
        log.log(entry("V", "verbose"));
        log.log(entry("E", "error"));
        // The file is read as soon as log returns, so these writes must happen synchronously.
        List<String> lines = kswitchLog();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains(" 16 ") && lines.get(0).endsWith("error"));
    }
}

/*
 * Each test starts monitoring with MonitorManager.init and a CommonConfig built on
 * PageReports.SILENT, and tearDown clears monitorHolder again. The cleaner checks monitorHolder at
 * the moment it runs, so the first test turns monitoring off and then on around two calls on the
 * same directory. TraceLogWriter writes into the trace folder under the app's external cache
 * directory. DebugInfoLogger prints PageMonitorContext's static page lists through the configured
 * logger at debug level, one line per list.
 */
package app.monitor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import page.PageConfig;
import pagemonitor.PageMonitorContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.PageReports;

/** Page monitoring defaults, its storage cleaned only while monitoring is on, and trace logs written. */
@RunWith(RobolectricTestRunner.class)
public class PageMonitorDirCleanerTest {
    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void configDefaultsAndDirIsEmptiedButKept() throws Exception {
        PageMonitorConfig config = new PageMonitorConfig();
        assertTrue(config.enableFirstFrame);
        assertTrue(config.enableFailRate);
        assertFalse(config.enableJankTrack);
        assertFalse(config.enableTrace);

        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(PageReports.SILENT, null));
        File dir = PageMonitorStorage.INSTANCE.getDirectory();
        File sub = new File(dir, "page");
        // Gives the directory two direct entries: a folder holding a.log, and the file b.log.
        // After cleaning, both must be gone, so a folder is removed together with its content.
        assertTrue(sub.mkdirs());
        assertTrue(new File(sub, "a.log").createNewFile());
        assertTrue(new File(dir, "b.log").createNewFile());

        // With no config held, the cleaner does nothing and both entries remain.
        MonitorManager.monitorHolder.set(null);
        PageMonitorDirCleaner.INSTANCE.invoke();
        assertEquals(2, dir.listFiles().length);

        MonitorManager.monitorHolder.set(new CommonConfig(PageReports.SILENT, null));
        PageMonitorDirCleaner.INSTANCE.invoke();
        // The directory itself stays in place; only what is inside it is deleted.
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void traceLogIsWrittenUnderTrace() throws Exception {
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(PageReports.SILENT, null));
        // The writer does not make the trace folder; the trace it belongs to does.
        File traceDir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "trace");
        assertTrue(traceDir.mkdirs());
        // Writes the text to t1.txt inside the trace folder; the check reads it back as UTF-8.
        new TraceLogWriter("t1.txt", "trace line").invoke();
        File file = new File(traceDir, "t1.txt");
        assertEquals("trace line", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void debugInfoLogsTheConfiguredPageLists() {
        List<String> lines = new ArrayList<>();
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(new Logger() {
            @Override public int debug(String tag, String msg) { lines.add(tag + ": " + msg); return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        }, null));
        // The app's config supplies no lists: each is null, and the two null-checked ones are not logged.
        MonitorManager.addMonitorConfig(new PageMonitorConfig());
        // Only five lines come out while the lists are unset. Setting pageConfigList and
        // failRateIgnorePages below adds their lines at positions 1 and 4 of the output.
        DebugInfoLogger.INSTANCE.invoke();
        assertEquals(Arrays.asList("PageMonitorContext: debugInfoPage --> null",
                "PageMonitorContext: useSelectedPage --> null",
                "PageMonitorContext: checkJumpOutPage --> null",
                "PageMonitorContext: firstFrameIgnoreParent --> null",
                "PageMonitorContext: firstFrameManualTrackPage --> null"), lines);

        lines.clear();
        PageMonitorContext.pageConfigList = Arrays.asList(new PageConfig("home"), new PageConfig("detail"));
        PageMonitorContext.failRateIgnorePages = Collections.singletonList("splash");
        DebugInfoLogger.INSTANCE.invoke();
        // Page configs are logged as a JSON array of the strings they were built with.
        assertEquals("PageMonitorContext: pageConfigList --> [\"home\",\"detail\"]", lines.get(1));
        assertEquals("PageMonitorContext: failRateIgnorePage --> [\"splash\"]", lines.get(4));
        // These lists are static, so they are reset here to keep later tests from seeing them.
        PageMonitorContext.pageConfigList = null;
        PageMonitorContext.failRateIgnorePages = null;
    }
}

/*
 * Checks JavaCrashDumpProcessor on dump directories named as a time and a uuid joined by an
 * underscore. A directory whose dump cannot be read still yields a JavaCrashMessage with the
 * FileNotFoundException text and the uuid from the name. A directory with a detail file and a
 * thread backtrace becomes a JSON report in the upload directory, named after the dump directory,
 * and the dump directory is then removed. The last test shows the same conversion for a dump left
 * under the crash root when PerformanceMonitorInitModule runs.
 */
package stability.crash.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.kwai.performance.stability.crash.monitor.CrashMonitor;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import crash.message.CrashMessage;
import crash.message.JavaCrashMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaCrashDumpProcessorTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void unreadableDetailStillGivesAReportWithTheIoError() throws Exception {
        // The log uuid is the part of the name after the underscore, here "uuid42".
        File dumpDir = temp.newFolder("1700000000_uuid42");
        File detailDir = new File(dumpDir, "detail");
        // detail is made a directory so reading it as a file fails, and the dump file does not
        // exist at all.
        detailDir.mkdir();

        CrashMessage message = new JavaCrashDumpProcessor().parseCrashDump(new File(dumpDir, "dump"), detailDir, dumpDir);

        assertTrue(message instanceof JavaCrashMessage);
        // The error message is also the assertion's failure text, so a failure shows what was
        // written.
        assertTrue(message.mErrorMessage, message.mErrorMessage.startsWith("java.io.FileNotFoundException"));
        assertEquals("uuid42", message.mLogUUID);
    }

    @Test
    public void dumpDirBecomesAnUploadReport() throws Exception {
        File dumpDir = temp.newFolder("1700000000_abc");
        write(new File(dumpDir, "detail"),
                "{\"mCrashDetail\":\"java.lang.RuntimeException: boom#main##at a.B.c(B.java:1)\",\"mMemoryInfo\":\"{}\"}");
        // Two thread header lines in the backtrace give the thread count of 2 expected in the
        // memory info.
        write(new File(dumpDir, "all_java_backtrace"), "\"main\" prio=5\n\tat a.B.c(B.java:1)\n\"worker\" prio=5\n");
        JavaCrashDumpProcessor processor = new JavaCrashDumpProcessor();
        AtomicInteger calls = new AtomicInteger();

        // The array's null entry is skipped without error, and the callback runs once, for the one
        // real directory.
        processor.processDumpDirs(new File[]{null, dumpDir}, () -> {
            calls.incrementAndGet();
            return Unit.INSTANCE;
        });

        assertEquals(1, calls.get());
        // The dump directory is deleted once its report has been written.
        assertFalse(dumpDir.exists());
        File report = new File(processor.getUploadDir(), "1700000000_abc.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("abc", json.get("mLogUUID").getAsString());
        // The memory info in the report holds the thread count taken from the backtrace.
        assertEquals("{\"mJavaThreadCount\":2}", json.get("mMemoryInfo").getAsString());
        JsonObject backtrace = JsonParser.parseString(json.get("mJavaBacktrace").getAsString()).getAsJsonObject();
        assertEquals("a.B.c(B.java:1)", backtrace.getAsJsonArray("mFrames").get(0).getAsString());
        // Nothing failed to read, so the error message is empty.
        assertEquals("", json.get("mErrorMessage").getAsString());
    }

    /** A Java crash dump left by an earlier run becomes an upload report when the monitors start. */
    @Test
    public void startingTheMonitorsReportsEarlierJavaCrashDumps() throws Exception {
        // The dump sits under the crash root in java_crash_log/dump, and mkdirs must succeed, so
        // the directory is new.
        File dumpDir = new File(CrashMonitor.getRootDir(), "java_crash_log/dump/1700000001_left");
        assertTrue(dumpDir.mkdirs());
        write(new File(dumpDir, "detail"), "{}");

        // The leftover dump is processed before execute returns, since the assertions follow
        // straight after it.
        new PerformanceMonitorInitModule().execute();

        assertFalse(dumpDir.exists());
        // Reports go to java_crash_log/upload and are named after the dump directory with ".json".
        File report = new File(CrashMonitor.getRootDir(), "java_crash_log/upload/1700000001_left.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("left", json.get("mLogUUID").getAsString());
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Runs PreDownloadReportTask with a DownloadReporter that records each download result as one
 * space-separated line. The task checks the downloaded patch file and reports the result along
 * with the patch rate stored under its key and the download type. It keeps any error in the shared
 * Ref and unlocks the completion Mutex on both success and failure. In the success case, the
 * stored rate is also removed.
 */
package increment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.download.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreDownloadReportTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> reports = new ArrayList<>();

    /**
     * Only reportDownloadResult records anything; progress and patch results are ignored.
     */
    private final DownloadReporter reporter = new DownloadReporter() {
        @Override
        public void reportDownloadResult(String pluginName, String url, boolean fullDownload, float patchRate,
                boolean success, long costTime, String errorMsg, String downloadType) {
            reports.add(pluginName + " " + url + " " + fullDownload + " " + patchRate + " " + success + " "
                    + errorMsg + " " + downloadType);
        }

        @Override
        public void reportProgress(int progress, long total) {
        }

        @Override
        public void reportPatchResult(String pluginName, String patchId, String version, boolean success,
                int errorCode, String errorMsg, long costTime, long taskCostTime, boolean isSupported,
                float totalSize, float patchedFileSize, String oldPath, String patchPath, String newPath) {
        }
    };

    @Test
    public void aCheckedDownloadIsReportedWithItsPatchRateAndReleasesTheTask() throws Exception {
        IncrementManager manager = new IncrementManager();
        // The rate of 0.25 stored under key "k" is the one the report must show.
        manager.getPatchRates().put("k", 0.25f);
        File patch = folder.newFile("patch");
        // A one-byte file exists at the path, so the file check passes.
        Files.write(patch.toPath(), new byte[] {1});
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest("https://cdn/p");
        // The ENQUEUE type appears as the last field of the report.
        request.downloadTaskType = DownloadTask.DownloadTaskType.ENQUEUE;
        Ref.ObjectRef<Throwable> error = new Ref.ObjectRef<>();
        // The Mutex is created locked, and the task must unlock it; the assertion at the end
        // checks that it did.
        Mutex completion = MutexKt.Mutex(true);

        new PreDownloadReportTask(true, manager, "arya", "2", patch.getPath(), error, reporter, "arya_pkg",
                new DownloadTask(1, request), "k", completion).run();

        // The fields are the package name, the URL, false for full download, the rate 0.25,
        // success, a null error and the download type.
        assertEquals("[arya_pkg https://cdn/p false 0.25 true null ENQUEUE]", reports.toString());
        assertNull(error.element);
        assertFalse(manager.getPatchRates().containsKey("k"));
        assertFalse(completion.isLocked());
    }

    @Test
    public void aMissingDownloadFailsTheCheckAndKeepsTheError() {
        IncrementManager manager = new IncrementManager();
        Ref.ObjectRef<Throwable> error = new Ref.ObjectRef<>();
        Mutex completion = MutexKt.Mutex(true);

        // Passes the path of a file that was never created, and no DownloadTask.
        new PreDownloadReportTask(true, manager, "arya", "2", new File(folder.getRoot(), "none").getPath(), error,
                reporter, "arya_pkg", null, "k", completion).run();

        assertTrue(error.element instanceof IOException);
        // The URL field is empty (hence two spaces), the rate falls back to 0.0, and the message
        // names the plugin and its version.
        assertTrue(reports.get(0).startsWith("arya_pkg  false 0.0 false no downloaded file of arya 2"));
        // With no DownloadTask, the download type is reported as PRE_DOWNLOAD.
        assertTrue(reports.get(0).endsWith("PRE_DOWNLOAD"));
        assertFalse(completion.isLocked());
    }
}

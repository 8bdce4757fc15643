/*
 * Checks how BundleDownloader turns a BundleDownloadConfig into a DownloadManager task. The
 * priority flag picks the task's QoS class and priority, and the file name is kept. cancel reaches
 * the callback, and a missing config or callback gives -1.
 */
package app.download.bundle;

import static org.junit.Assert.assertEquals;

import bundle.BundleDownloadCallback;
import bundle.BundleDownloadConfig;

import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleDownloaderTest {

    /**
     * Records each callback as a word, in order, so the whole sequence can be compared.
     */
    private static final class Events implements BundleDownloadCallback {
        final List<String> events = new ArrayList<>();

        public void start() { events.add("start"); }
        public void onProgress(long bytesWritten, long totalBytes) { events.add("progress"); }
        public void onComplete(File file) { events.add("complete " + file.getName()); }
        public void onCancel() { events.add("cancel"); }
        public void error(Throwable error) { events.add("error"); }
    }

    /**
     * Both tests use the same config except for highPriority.
     */
    private static BundleDownloadConfig config(boolean highPriority) {
        BundleDownloadConfig config = new BundleDownloadConfig();
        config.url = "https://cdn.example.com/bundle.zip";
        config.destinationDir = "/tmp/bundles";
        config.fileName = "bundle.zip";
        config.retryTimes = 2;
        config.highPriority = highPriority;
        return config;
    }

    @Test
    public void highPriorityBundleIsQueuedFirstAndCanBeCancelled() {
        BundleDownloader downloader = new BundleDownloader();
        Events events = new Events();

        // download returns the id under which DownloadManager holds the task.
        int id = downloader.download(config(true), events);
        DownloadTask.DownloadRequest request = DownloadManager.getInstance().getTask(id).request;
        assertEquals(0, request.taskQosClass);
        // High priority gives QoS class 0 and priority 1000; normal priority below gives 8 and
        // 3000.
        assertEquals(1000, request.priority);
        assertEquals("bundle.zip", request.destinationFileName);

        downloader.cancel(id);
        // start fires when the download is queued, and cancelling adds only cancel, with no error
        // or complete.
        assertEquals(List.of("start", "cancel"), events.events);
    }

    @Test
    public void normalPriorityAndMissingArguments() {
        BundleDownloader downloader = new BundleDownloader();
        int id = downloader.download(config(false), new Events());
        DownloadTask.DownloadRequest request = DownloadManager.getInstance().getTask(id).request;
        assertEquals(8, request.taskQosClass);
        assertEquals(3000, request.priority);

        // A null config or a null callback returns -1 instead of a task id.
        assertEquals(-1, downloader.download(null, new Events()));
        assertEquals(-1, downloader.download(config(true), null));
    }
}

/*
 * Creates a bundle download through PreloadDownloader with HIGH priority and a listener that
 * appends each callback name to a list. The test then finds the engine's task by the id on the
 * returned handle and checks that HIGH became engine priority 3000. It also checks that onStart
 * ran within createTask. Cancelling the handle must end the event list with "cancel". The URL uses
 * the reserved .invalid domain, so no real download completes during the test.
 */
package app.preload.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.kwai.kop.model.KopDownloadPriority;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import kop.download.DownloadListener;
import kop.download.DownloadRequest;
import kop.download.DownloadTask2;

/** A bundle download goes to the download engine, and the engine's callbacks reach the listener. */
@RunWith(RobolectricTestRunner.class)
public class PreloadDownloaderTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void downloadIsSubmittedAndItsCallbacksReachTheListener() {
        File dest = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b1.zip");
        DownloadTask2 task = new PreloadDownloader().createTask(request(KopDownloadPriority.HIGH, dest), listener());
        // The handle is cast to DownloadCancelable to read taskId; this depends on createTask
        // returning that type.
        DownloadTask engineTask = DownloadManager.getInstance().getTask(((DownloadCancelable) task).taskId);
        assertNotNull(engineTask);
        assertEquals(3000, engineTask.request.priority);
        // Only "start" is expected at this point: createTask delivers onStart before returning,
        // and nothing else has happened yet.
        assertEquals(Collections.singletonList("start"), events);
        task.cancel();
        // Only the last event is checked, so the test still holds whether or not anything lands
        // between start and cancel.
        assertEquals("cancel", events.get(events.size() - 1));
    }

    private DownloadRequest request(KopDownloadPriority priority, File dest) {
        // dest lies in the app's files directory, and the request names a single URL.
        return new DownloadRequest("tk", "b1", Collections.singletonList("https://cdn.invalid/b1.zip"), dest, 3,
                priority, "", 0, null);
    }

    private DownloadListener listener() {
        return new DownloadListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onSuccess(File next) { events.add("success"); }
            @Override public void onCanceled() { events.add("cancel"); }
            @Override public void onError(Throwable error) { events.add("error"); }
        };
    }
}

/*
 * Queues three prefetch configs on a PrefetchTaskManager, starts it, and records every
 * session-progress callback as "id:state:retry". The configs point at temporary files through file
 * URIs. The second config's first URI names a file that is never created, so its retry has to come
 * from its next URL. The test thread polls the shared list while callbacks arrive, then waits a
 * little longer. That way any extra callback still lands before the exact list is compared. The
 * expected list pins b reporting state 3 at retry 0, then state 1 at retry 1, then c at state 1; a
 * never reports.
 */
package app.prefetch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwai.video.cache.AcCallBackInfo;

import config.MediaPreloadConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefetchcore.PrefetchTaskItem;
import prefetchmodel.PrefetchTaskModel;

/** Prefetch tasks run one at a time; a failed source is retried from the model's switcher. */
@RunWith(RobolectricTestRunner.class)
public class PrefetchTaskManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A copy-on-write list, because progress callbacks may be added from the manager's worker
     * threads while the test thread reads its size.
     */
    private final List<String> progress = new CopyOnWriteArrayList<>();

    @Test
    public void retriesTheFailedModelThenRunsTheNext() throws Exception {
        String good = video("v.mp4");
        // Only the URI is built; no file is written, so loading this source fails.
        String missing = new File(folder.getRoot(), "gone.mp4").toURI().toString();
        PrefetchTaskManager manager = new PrefetchTaskManager();
        manager.listener = new PrefetchListener() {
            @Override
            public void onDownloadFinish(AcCallBackInfo info, PrefetchTaskModel model, long bytes, int retryCnt) {
            }

            @Override
            public void onSessionProgress(AcCallBackInfo info, PrefetchTaskModel model, long bytes, int retryCnt) {
                progress.add(model.getItem().id + ":" + info.taskState + ":" + retryCnt);
            }
        };
        manager.pendingModels.add(model("a", good));
        manager.pendingModels.add(model("b", missing, good));
        manager.pendingModels.add(model("c", good));

        // From index 0 the next model is the second one.
        manager.startNextTask();
        // Polls at most 100 times at 50 ms, about 5 seconds, and stops as soon as three callbacks
        // are in.
        for (int i = 0; i < 100 && progress.size() < 3; i++) {
            Thread.sleep(50);
        }
        // The extra pause lets a late, unexpected fourth callback arrive, so the exact-list check
        // below would catch it.
        Thread.sleep(100);

        assertEquals(Arrays.asList("b:3:0", "b:1:1", "c:1:0"), progress);
        // After the last task, the queue must be empty and no model may still be marked current.
        assertEquals(0, manager.pendingModels.size());
        assertNull(manager.currentModel);
    }

    private MediaPreloadConfig model(String id, String... urls) {
        MediaPreloadConfig model = new MediaPreloadConfig();
        model.item = new PrefetchTaskItem(id);
        model.cdnUrls = Arrays.asList(urls);
        return model;
    }

    /**
     * Writes 4096 zero bytes, so the good source has content to fetch.
     */
    private String video(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return file.toURI().toString();
    }
}

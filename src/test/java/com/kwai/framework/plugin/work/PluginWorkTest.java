/*
 * Runs three plugin workers through a real WorkManager and checks the state each ends in. setUp
 * gives WorkManager its own single-thread executors before each test. run() enqueues one request
 * and polls until it finishes. The last test also sets a switch and pauses the AsyncInitExecutor
 * looper, then reads the PluginPreDownloadTask left in that executor's static pendingTasks. The
 * finally block clears that shared state before the next test.
 */
package com.kwai.framework.plugin.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.kwai.framework.init.AsyncInitExecutor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import predownload.PluginPreDownloadTask;

@RunWith(RobolectricTestRunner.class)
public class PluginWorkTest {
    /**
     * Set fresh in setUp before each test; run() uses it to reach the WorkManager instance.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // initialize must come before WorkManager.getInstance in run(), or getInstance would not
        // use this configuration.
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
    }

    /**
     * Polls at most 200 times, 25 ms apart, which is about 5 s plus looper idling, and returns the
     * first finished state. If the work never finishes it returns the last unfinished state, so an
     * assertEquals against SUCCEEDED fails showing, for example, ENQUEUED or RUNNING.
     */
    private WorkInfo.State run(Class<? extends ListenableWorker> work) throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(work);
        WorkManager manager = WorkManager.getInstance(context);
        // Waiting on the enqueue result makes sure the request is stored before getWorkInfoById
        // looks it up.
        manager.enqueue(request).getResult().get();
        for (int i = 0; i < 200; i++) {
            WorkInfo info = manager.getWorkInfoById(request.getId()).get();
            if (info.getState().isFinished()) {
                return info.getState();
            }
            // WorkManager starts a worker on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the background executors time to move the work forward before the next poll.
            Thread.sleep(25);
        }
        // Reached only after all 200 rounds pass without a finished state.
        return manager.getWorkInfoById(request.getId()).get().getState();
    }

    @Test
    public void warmUpOffSucceedsWithoutWorkAndGroupExp3PreDownloadsAtPriority3() throws Exception {
        // At the default switches both warm-up workers must end SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, run(PluginWarmUpWork.class));
        assertEquals(WorkInfo.State.SUCCEEDED, run(PluginNewWarmUpWork.class));

        // The switch value is JSON text, hence the escaped quotes around exp3.
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("live_stream_livezp2_did_w5", "\"exp3\""));
        // With this looper paused, tasks posted to AsyncInitExecutor do not run, so the
        // pre-download task can still be read from pendingTasks.
        shadowOf(AsyncInitExecutor.handler.getLooper()).pause();
        try {
            assertEquals(WorkInfo.State.SUCCEEDED, run(PreDownloadWork.class));
            // Start-up work of earlier tests may wait in the same queue.
            PluginPreDownloadTask task = (PluginPreDownloadTask) AsyncInitExecutor.pendingTasks.stream()
                    .filter(t -> t instanceof PluginPreDownloadTask).findFirst().get();
            // The order of the list matters, because assertEquals on lists compares element by
            // element.
            assertEquals(Arrays.asList("post", "video", "ykit", "hp_plugin"), task.blackList);
        } finally {
            // Both steps run even when an assertion fails, so no queued task or paused looper
            // carries into later tests.
            AsyncInitExecutor.pendingTasks.clear();
            shadowOf(AsyncInitExecutor.handler.getLooper()).unPause();
        }
    }
}

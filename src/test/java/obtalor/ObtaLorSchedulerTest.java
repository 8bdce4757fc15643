/*
 * Checks that ObtaLorScheduler.reportAllFinished combines the timings of the UI scheduler and the
 * worker scheduler into one summary event. The reporter given to ObtaLorConfig.init records each
 * event as "key value". tearDown resets the static reported flag and the timings of both
 * singletons, so no state carries over into other tests.
 */
package obtalor;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.balance.ObtaLorTask;
import task.scheduler.DefaultTaskScheduler;
import task.scheduler.TaskScheduler;
import task.scheduler.WorkerTaskScheduler;
import testing.ObtaLorConfig;

@RunWith(RobolectricTestRunner.class)
public class ObtaLorSchedulerTest {

    /**
     * Resumes the scheduler and clears old timings first, so it holds exactly the given number of
     * timings.
     */
    private static void finish(TaskScheduler scheduler, int tasks) {
        scheduler.setSuspended(false);
        scheduler.timings.clear();
        for (int i = 0; i < tasks; i++) {
            ObtaLorTask task = new ObtaLorTask();
            task.name = "task" + i;
            scheduler.recordTiming(task);
        }
    }

    @After
    public void tearDown() {
        ObtaLorScheduler.reported = false;
        DefaultTaskScheduler.instance.timings.clear();
        WorkerTaskScheduler.instance.timings.clear();
    }

    @Test
    public void threeUiAndFiveWorkerTasksGiveOneCompletedSummaryOfEight() {
        List<String> events = new ArrayList<>();
        ObtaLorConfig.init((key, value) -> events.add(key + " " + value));
        finish(DefaultTaskScheduler.instance, 3);
        finish(WorkerTaskScheduler.instance, 5);

        ObtaLorScheduler.INSTANCE.reportAllFinished(false);

        // Exactly one event is sent for both schedulers together.
        assertEquals(1, events.size());
        // The split is made at the first space only, because the JSON value may itself contain
        // spaces.
        String[] parts = events.get(0).split(" ", 2);
        assertEquals("dynamic_balance_scheduler_task_complete_event", parts[0]);
        JsonObject event = JsonParser.parseString(parts[1]).getAsJsonObject();
        // 3 UI timings plus 5 worker timings give taskCount 8, and uiTaskCount 3 comes from the
        // default scheduler alone.
        assertEquals(8, event.get("taskCount").getAsInt());
        assertEquals(3, event.get("uiTaskCount").getAsInt());
        assertEquals("completed", event.get("state").getAsString());
    }
}

package obtalor;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.performance.fluency.dynamic.balance.scheduler.StrategyConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.balance.ObtaLorTask;
import task.scheduler.DefaultTaskScheduler;
import task.scheduler.EventReporter;
import task.scheduler.ObtaLorManager;
import task.scheduler.SchedulerLogger;
import task.scheduler.TaskScheduler;
import task.scheduler.WorkerTaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class ObtaLorSchedulerTest {

    private static final SchedulerLogger QUIET = new SchedulerLogger() {
        @Override public void v(String tag, String msg) {}
        @Override public void i(String tag, String msg) {}
        @Override public void w(String tag, String msg) {}
        @Override public void e(String tag, String msg) {}
        @Override public void d(String tag, String msg) {}
    };

    private static void init(EventReporter reporter) {
        StrategyConfig strategy = new StrategyConfig();
        strategy.setSampleRate(1f);
        ObtaLorManager.INSTANCE.init(new ObtaLorManager.Config(QUIET, RuntimeEnvironment.getApplication(), strategy,
                reporter, () -> "HOME", null));
    }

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
        // The scheduler keeps the reporter of the first config it sees; this one hands on to the current.
        init((key, value) -> {
            EventReporter current = ObtaLorManager.INSTANCE.getConfig().reporter;
            current.report(key, value);
        });
        ObtaLorScheduler.INSTANCE.isInitialized();
        List<String> events = new ArrayList<>();
        init((key, value) -> events.add(key + " " + value));
        finish(DefaultTaskScheduler.instance, 3);
        finish(WorkerTaskScheduler.instance, 5);

        ObtaLorScheduler.INSTANCE.reportAllFinished(false);

        assertEquals(1, events.size());
        String[] parts = events.get(0).split(" ", 2);
        assertEquals("dynamic_balance_scheduler_task_complete_event", parts[0]);
        JsonObject event = JsonParser.parseString(parts[1]).getAsJsonObject();
        assertEquals(8, event.get("taskCount").getAsInt());
        assertEquals(3, event.get("uiTaskCount").getAsInt());
        assertEquals("completed", event.get("state").getAsString());
    }
}

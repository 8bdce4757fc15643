/*
 * Tests ObtaLorTask. The reporter and listener installed in setUp record events and reports as
 * text. Running a UI task must time it, notify listeners, store its cost and send one JSON event.
 * Sorting must put page-matched tasks first, then higher priority, then earlier enqueue time.
 */
package dynamic.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import task.scheduler.DefaultTaskScheduler;
import task.scheduler.ObtaLorManager;
import task.scheduler.TaskListener;
import testing.ObtaLorConfig;

@RunWith(RobolectricTestRunner.class)
public class ObtaLorTaskTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        // Each report becomes its key, a space, then its value; the first test splits at that
        // first space to get the JSON.
        ObtaLorConfig.init((key, value) -> reports.add(key + " " + value));
        // The listener list lives on a singleton, so it is cleared first to keep other listeners
        // out of events.
        ObtaLorManager.INSTANCE.getListeners().clear();
        ObtaLorManager.INSTANCE.getListeners().add(new TaskListener() {
            @Override public void onStart(String name, boolean uiThread, int priority, List<String> pages) {
                events.add("start " + name);
            }
            @Override public void onFinish(String name, boolean uiThread, int priority, List<String> pages,
                    long cost, long cpuCost) {
                events.add("finish " + name + " " + cost);
            }
        });
    }

    /**
     * Builds a UI-thread task with the given body, priority and enqueue time.
     */
    private static ObtaLorTask task(String name, Runnable body, int priority, long enqueueTime) {
        ObtaLorTask task = new ObtaLorTask();
        task.name = name;
        task.task = body;
        task.uiThread = true;
        task.priority = priority;
        task.enqueueTime = enqueueTime;
        return task;
    }

    @Test
    public void aWrappedUiTaskIsTimedAndReportedAndItsListenersAreTold() {
        // Robolectric's SystemClock.sleep moves the fake clock forward by exactly 50 ms, so the
        // measured cost is exactly 50.
        ObtaLorTask task = task("initFeed", () -> SystemClock.sleep(50), 0, 0);

        task.run();

        assertEquals(50, task.getCostMillis());
        assertEquals(Arrays.asList("start initFeed", "finish initFeed 50"), events);
        // The scheduler stores the cost under the task's name.
        assertEquals(Long.valueOf(50), DefaultTaskScheduler.instance.getTaskCosts().get("initFeed"));
        String report = reports.get(reports.size() - 1);
        assertTrue(report.startsWith("dynamic_balance_scheduler_task_event "));
        JsonObject event = JsonParser.parseString(report.substring(report.indexOf(' ') + 1)).getAsJsonObject();
        // A UI-thread task is reported with execType "main".
        assertEquals("main", event.get("execType").getAsString());
        assertEquals(50, event.get("wallTime").getAsLong());
        assertEquals("HOME", event.get("pageCode").getAsString());
    }

    @Test
    public void pageMatchedTasksComeFirstThenHigherPriorityThenEarlierEnqueued() {
        ObtaLorTask low = task("low", () -> {}, 1, 0);
        ObtaLorTask high = task("high", () -> {}, 5, 2);
        ObtaLorTask highEarlier = task("highEarlier", () -> {}, 5, 1);
        ObtaLorTask onPage = task("onPage", () -> {}, 0, 3);
        // Setting relatePages to "HOME" and then matching "HOME" marks this task as page-matched.
        onPage.relatePages = Collections.singletonList("HOME");
        onPage.matchPage("HOME");

        List<ObtaLorTask> tasks = new ArrayList<>(Arrays.asList(low, high, onPage, highEarlier));
        // Trace: onPage comes first despite priority 0. highEarlier (priority 5, enqueued at 1)
        // comes before high (5, enqueued at 2). low comes last despite being enqueued earliest at
        // 0.
        Collections.sort(tasks);

        assertEquals(Arrays.asList(onPage, highEarlier, high, low), tasks);
    }
}

/*
 * Exercises SingleDispatchTaskController and BatchDispatchTaskController over one TaskDispatcher,
 * whose TaskQueue returns a long id for each enqueued runnable. The controllers keep those ids per
 * page and per stage. The tests check which ids are cancelled, meaning they leave queue.pending
 * without running, and which are flushed, meaning they run at once. The list ran records task
 * names in run order.
 */
package app.tordania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.util.SparseLongArray;

import androidx.collection.ArrayMap;

import dispatchcontext.DispatcherContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import taskdispatcher.TaskDispatcher;
import taskdispatcher.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class SlideDispatchTest {
    private final TaskDispatcher dispatcher = new TaskDispatcher();
    private final TaskQueue queue = dispatcher.getTaskQueue();
    private final List<String> ran = new ArrayList<>();

    /**
     * Enqueues a runnable that records the given name, and returns its queue id for the controller
     * maps.
     */
    private long task(String name) {
        return queue.enqueue(() -> ran.add(name));
    }

    @Test
    public void cancelNormalTasksDropsTheResidualTasksOfThatPage() {
        SingleDispatchTaskController controller =
                new SingleDispatchTaskController(new DispatcherContext("slide", dispatcher));
        SparseArray<ArrayMap<String, Long>> page7 = new SparseArray<>();
        ArrayMap<String, Long> stage2 = new ArrayMap<>();
        stage2.put("cover", task("cover"));
        stage2.put("comments", task("comments"));
        page7.put(2, stage2);
        // Page 7 holds two tasks at stage 2, keyed by name. The "other page" task is queued but
        // kept out of every controller map.
        controller.allResidualNonStateTasks.put(7L, page7);
        long other = task("other page");

        // Cancelling page 7 empties its stage map and removes both ids from the queue. Only "other
        // page" is left pending, and it runs once flushed.
        controller.cancelNormalTasks(7);

        assertTrue(stage2.isEmpty());
        assertEquals(1, queue.pending.size());
        queue.flush(other);
        assertEquals(1, ran.size());
    }

    @Test
    public void positiveStageCancelsItsPairAndALonelyNegativeStageIsFlushedOnRequest() {
        SingleDispatchTaskController controller =
                new SingleDispatchTaskController(new DispatcherContext("slide", dispatcher));
        // The state array for page 1, keyed by signed stage.
        SparseLongArray state = controller.obtainStateArray(1);
        state.put(6, task("6"));
        state.put(-6, task("-6"));
        state.put(-2, task("-2"));

        // Dispatching the stage of SIX removes two of the three entries and their queued tasks.
        // Only the -2 task stays in state and pending.
        controller.dispatchTasks(1, TordaNiaSixStage.SIX, false);
        assertEquals(1, state.size());
        assertEquals(1, queue.pending.size());

        // With the flush flag true, the remaining -2 task runs at once, while its entry stays in
        // state.
        controller.filterCancelTasks(1, SecondaryStage.instance, false, true);
        assertEquals(1, state.size());
        assertEquals(1, ran.size());
        assertEquals("-2", ran.get(0));
        // stagesMatch(-8, 6, …) holds only when the last argument is true.
        assertTrue(controller.stagesMatch(-8, 6, true));
        assertFalse(controller.stagesMatch(-8, 6, false));
    }

    @Test
    public void batchControllerCancelsPairedKeysAndFlushesLeftOvers() {
        BatchDispatchTaskController controller =
                new BatchDispatchTaskController(new DispatcherContext("batch", dispatcher));
        SparseArray<LinkedHashMap<String, Long>> stages = controller.getOrCreateStageTasks(3);
        LinkedHashMap<String, Long> plus = new LinkedHashMap<>();
        plus.put("a", task("a"));
        LinkedHashMap<String, Long> minus = new LinkedHashMap<>();
        minus.put("a", task("-a"));
        minus.put("b", task("-b"));
        stages.put(2, plus);
        stages.put(-2, minus);

        // Filtering stage 2 with flush on: key a has tasks at both +2 and -2, so both are
        // cancelled, while -b is run. Nothing stays pending, and minus keeps one entry.
        controller.filterCancelTasks(3, () -> 2, false, true);

        assertTrue(plus.isEmpty());
        assertEquals(1, minus.size());
        assertEquals(0, queue.pending.size());
        assertEquals("-b", ran.get(0));
    }

    /**
     * A stage source whose only constant reports TordaNiaSix.getPriority of itself as its stage.
     */
    enum TordaNiaSixStage implements TordaNiaSixType {
        SIX;

        @Override
        public int getStage() {
            return TordaNiaSix.getPriority(this);
        }
    }
}

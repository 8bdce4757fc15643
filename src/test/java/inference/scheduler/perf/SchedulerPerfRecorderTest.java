/*
 * Checks that the scheduler perf recorder times each processor on its inference's stop watch and
 * records the processor's last stage and result. The first test moves Robolectric's shadow clock
 * between the calls, in the order inference start, submit, start, finish, inference finish. The
 * second test moves a clock held in an array by hand. It shows that finishing the inference merges
 * the busy spans of every ticker into one list of pieces.
 */
package inference.scheduler.perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.inference.ExecutableTask;
import com.kwai.sdk.eve.internal.common.utils.Ticker;
import com.kwai.sdk.eve.internal.inference.ExecutableAtomicType;
import com.kwai.sdk.eve.internal.inference.Inference;
import executable.InlineExecutable;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import pipeline.InferenceContext;
import pipeline.InferenceResult;
import scheduler.SchedulerInfo;
import stopwatch.StopWatch;
import stopwatch.TickSource;
import stopwatch.TimePiece;
import value.StringParam;

@RunWith(RobolectricTestRunner.class)
public class SchedulerPerfRecorderTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with a fresh
     * recorder and scheduler info.
     */
    private final SchedulerPerfRecorder recorder = new SchedulerPerfRecorder();
    /**
     * Only passed to onInferenceFinish; every field but the two strings is null.
     */
    private static final InferenceResult RESULT = new InferenceResult(null, "s", "p", null, null, null, null, null);
    private final SchedulerInfo info = new SchedulerInfo("worker");

    /**
     * Wraps the executable in a SCRIPT task whose execute returns its input unchanged, so the
     * recorder sees a task with no work of its own; ProcessorKey.of derives the record key from
     * it.
     */
    private static ExecutableTask task(InlineExecutable executable) {
        return new ExecutableTask(executable) {
            @Override public ExecutableAtomicType getAtomicType() { return ExecutableAtomicType.SCRIPT; }
            @Override public StringParam execute(StringParam inResult, InferenceContext context) { return inResult; }
        };
    }

    @Test
    public void aProcessorRunIsTimedAndRecorded() {
        Inference inference = new Inference("s1", true);
        InlineExecutable executable = new InlineExecutable("rank");
        ExecutableTask processor = task(executable);
        ProcessorKey key = ProcessorKey.of(processor);

        // The clock moves 3 ms between submit and start and 5 ms between start and finish. That
        // yields the two pieces 3 and 5 and the 8 ms total asserted below.
        recorder.onInferenceStart(inference);
        recorder.onProcessorSubmit(inference, processor, info);
        ShadowSystemClock.advanceBy(Duration.ofMillis(3));
        recorder.onProcessorStart(inference, processor, info);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        // Set before finish because the recorded result's failure flag is asserted false below.
        executable.success = true;
        recorder.onProcessorFinish(inference, processor, "v", null, info);
        recorder.onInferenceFinish(inference, RESULT, null);

        RecorderState records = inference.getProcessorRecords();
        assertEquals("scheduler_finish", records.getEvents().get(key).getStage());
        assertFalse(records.getResults().get(key).getFailure());
        StopWatch.WatchResult result = records.getStopWatch().getResult();
        List<TimePiece> pieces = result.getSnapshots().get(key.id()).getPieces();
        assertEquals(Arrays.asList(3L, 5L), Arrays.asList(pieces.get(0).getDuration(), pieces.get(1).getDuration()));
        assertEquals(8L, result.getSummary().getTotalMs());
        // After the inference finishes, the stop watch holds no tickers.
        assertTrue(records.getStopWatch().getTickers().isEmpty());
    }

    @Test
    public void busySpansOfAllTickersMerge() {
        // A one-element array lets the lambdas below read a clock that the test can move after
        // capture.
        long[] now = {10};
        Inference inference = new Inference("s4", true);
        recorder.onInferenceStart(inference);
        StopWatch watch = new StopWatch(() -> now[0]);
        // Installed after onInferenceStart, so the finish call works on this watch, which reads
        // now[0].
        inference.getProcessorRecords().setStopWatch(watch);
        TickSource tick = new TickSource(() -> now[0]);
        // The commander span begins at 10 and is still open when now moves to 12.
        watch.begin("__commander__");
        // Ticker a is busy 0..5 and b is busy 3..8; they overlap, so they merge into 0..8. The
        // commander's 10..12 stays apart, which gives the two pieces asserted below.
        watch.getTickers().put("a", ticker(tick, 0, 5));
        watch.getTickers().put("b", ticker(tick, 3, 8));
        now[0] = 12;

        recorder.onInferenceFinish(inference, RESULT, null);

        List<TimePiece> union = watch.getResult().getPieces();
        assertEquals(2, union.size());
        assertEquals(Arrays.asList(0L, 8L, 10L, 12L),
                Arrays.asList(union.get(0).getStart(), union.get(0).getEnd(), union.get(1).getStart(), union.get(1).getEnd()));
    }

    /**
     * Drives the tick source to start, opens "t", moves it to end, closes "t", then leaves the
     * source at -1.
     */
    private static Ticker ticker(TickSource tick, long start, long end) {
        Ticker ticker = new Ticker();
        tick.getCurrent().set(start);
        ticker.start("t", tick);
        tick.getCurrent().set(end);
        ticker.end("t", true, tick);
        tick.getCurrent().set(-1);
        return ticker;
    }
}

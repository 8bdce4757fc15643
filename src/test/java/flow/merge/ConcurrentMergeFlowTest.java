/*
 * Checks that a ConcurrentMergeFlow with concurrency 2 collects three inner flows and delivers all
 * six of their values. Each inner flow counts itself as active from its start to its completion,
 * and the test asserts that this count never went above 2 and was back to 0 at the end.
 */
package flow.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class ConcurrentMergeFlowTest {

    /**
     * active counts the inner flows being collected at the moment, and maxActive keeps the highest
     * count seen.
     */
    private final AtomicInteger active = new AtomicInteger();
    private final AtomicInteger maxActive = new AtomicInteger();

    private Flow<Integer> inner(Integer... values) {
        Flow<Integer> started = FlowKt.onStart(FlowKt.asFlow(Arrays.asList(values)), (collector, cont) -> {
            // Takes the larger of the old peak and the new active count in a single atomic step.
            maxActive.accumulateAndGet(active.incrementAndGet(), Math::max);
            return Unit.INSTANCE;
        });
        return FlowKt.onCompletion(started, (collector, error, cont) -> {
            active.decrementAndGet();
            return Unit.INSTANCE;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void threeFlowsAtConcurrencyTwoDeliverEveryValue() throws InterruptedException {
        Flow<Flow<Integer>> sources = FlowKt.asFlow(Arrays.asList(inner(1, 2), inner(3, 4), inner(5, 6)));
        // The arguments are concurrency 2 and a capacity of -2, the value of Channel.BUFFERED,
        // which asks for the default buffer size, with SUSPEND when the buffer overflows.
        ConcurrentMergeFlow<Integer> merged = new ConcurrentMergeFlow<>(sources, 2, EmptyCoroutineContext.INSTANCE, -2,
                BufferOverflow.SUSPEND);

        List<Integer> values = (List<Integer>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(merged, new ArrayList<>(), cont));

        // Values are sorted first because merged flows may deliver them in any interleaving.
        Collections.sort(values);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), values);
        assertTrue(maxActive.get() <= 2);
        assertEquals(0, active.get());
    }
}

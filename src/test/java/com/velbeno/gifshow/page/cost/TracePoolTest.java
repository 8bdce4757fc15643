/*
 * Checks how TracePool.obtain keys its traces. Registries that return the same key share one
 * trace. The first lifecycle owner to ask binds that trace and is passed to its pinned decor, and
 * any other owner gets STUB_TRACE. The real trace stores begin and end times per stage name, while
 * an end on the stub leaves the real trace unchanged.
 */
package com.velbeno.gifshow.page.cost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stagetrace.StageRegistry;
import stagetrace.StageTrace;

@RunWith(RobolectricTestRunner.class)
public class TracePoolTest {

    /**
     * Records each owner passed to onAttach, so the test can see which owners the pinned decor was
     * told about.
     */
    static final class CountingDecor extends ServiceHolder.Decor {
        final List<LifecycleOwner> attached = new ArrayList<>();

        @Override
        public void onAttach(LifecycleOwner owner) {
            attached.add(owner);
        }
    }

    /**
     * Each call builds a fresh LifecycleOwner with its own registry, so two calls give two
     * distinct owners.
     */
    static LifecycleOwner owner() {
        return new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public LifecycleRegistry getLifecycle() {
                return registry;
            }
        };
    }

    @Test
    public void oneKeySharesOneTraceBoundToItsFirstOwner() {
        StageRegistry feed = () -> "feed";
        StageRegistry sameKey = () -> "feed";
        LifecycleOwner first = owner();
        CountingDecor decor = new CountingDecor();

        // The first obtain, with no owner, creates the trace and pins this decor. The second, with
        // a new decor of the same class, returns the same trace.
        StageTrace trace = TracePool.obtain(feed, null, decor);
        assertSame(trace, TracePool.obtain(sameKey, null, new CountingDecor()));
        assertSame(trace, TracePool.obtain(sameKey, first));
        assertEquals(List.of(first), decor.attached);
        // A second decor of the same class is not pinned.
        assertEquals(1, ((InternalTraceImpl) trace).pinProcessor.decors.size());
        // Another owner gets the stub trace, which records nothing.
        assertSame(TracePool.STUB_TRACE, TracePool.obtain(feed, owner()));

        // Begin at 10 and end at 25 store {10, 25} under firstPage; the stub's end at 99 does not
        // reach the real trace's array.
        trace.begin(new PageKeyedStage("firstPage"), 10);
        trace.end(new PageKeyedStage("firstPage"), 25);
        TracePool.STUB_TRACE.end(new PageKeyedStage("firstPage"), 99);
        assertArrayEquals(new long[] {10, 25}, ((InternalTraceImpl) trace).stages.get("firstPage"));
    }
}

/*
 * Checks how JsTraceProvider turns sampled JS stacks into trace events. Each CollectStacksTask
 * compares a "|"-separated stack with the last one kept in lastStacks. It reports end events for
 * frames that are gone and begin events for new ones, one line each, through the session's collect
 * callback. StopDetectTask clears the kept stack and reports success to the pending handle.
 */
package krn.jstrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.LifecycleEventListener;
import com.kuaishou.krn.apm.jstrace.KrnJsTraceProviderState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsTraceProviderTest {

    /**
     * The lifecycle listener does nothing, so the provider gets no host events during the test.
     */
    private static final LifecycleEventListener NO_LIFECYCLE = new LifecycleEventListener() {
        @Override
        public void onHostResume() {
        }

        @Override
        public void onHostPause() {
        }

        @Override
        public void onHostDestroy() {
        }
    };

    @Test
    public void collectedStacksAreReportedAsEndAndBeginEventsAgainstThePreviousOnes() {
        JsTraceProvider provider = new JsTraceProvider(NO_LIFECYCLE);
        assertEquals(KrnJsTraceProviderState.IDLE, provider.state.get());
        List<String> results = new ArrayList<>();
        DetectSession session = new DetectSession();
        session.label = "a_b";
        session.collectCallback = (success, message) -> results.add(message);
        provider.session = session;

        // With no earlier stack, "a|b|c" gives three begin events, listed c first and a last.
        // "x|c" then shares the tail "c" with it, so only a and b end and x begins, which makes
        // three lines.
        new CollectStacksTask(provider, "a|b|c").run();
        new CollectStacksTask(provider, "x|c").run();

        assertEquals(2, results.size());
        String[] first = results.get(0).split("\n");
        assertEquals(3, first.length);
        assertTrue(first[0].endsWith("|B|999999|c"));
        assertTrue(first[2].endsWith("|B|999999|a"));
        String[] second = results.get(1).split("\n");
        assertEquals(3, second.length);
        assertTrue(second[0].endsWith("|E|999999|a"));
        assertTrue(second[1].endsWith("|E|999999|b"));
        assertTrue(second[2].endsWith("|B|999999|x"));
        // The latest sample is kept for the next comparison.
        assertEquals("x|c", provider.lastStacks);
    }

    @Test
    public void stoppingClearsTheStacksAndTellsThePendingHandle() {
        JsTraceProvider provider = new JsTraceProvider(NO_LIFECYCLE);
        provider.lastStacks = "a";
        TraceHandle handle = new TraceHandle();
        // Joining "a" and "b" gives the payload that reads back as "a_b" after the stop.
        handle.payload = JsTraceRegistry.instance.joinKey("a", "b");
        List<String> results = new ArrayList<>();
        handle.callback = (success, message) -> results.add(success + " " + message);
        provider.pendingSession = handle;

        new StopDetectTask(provider).run();

        assertNull(provider.lastStacks);
        assertEquals("a_b", handle.getPayload());
        // The callback gets success true and the message "stop success".
        assertEquals("[true stop success]", results.toString());
    }
}

/*
 * Exercises the context loader against a fresh runtime from KrnInstanceManager.startRuntime(). The
 * first test starts the runtime asynchronously on the main thread and expects one published state,
 * with both the instance and the manager flagged. The second tries a recreate before any initial
 * create and expects the manager's assertion, with the manager left unstarted.
 */
package com.kuaishou.krn.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.ReactInstanceManager;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnReactContextLoaderTest {
    @Test
    public void aRuntimeStartedOnTheMainThreadReportsItIsReadyAndMarksTheInstanceFinished() {
        ReactInstanceManager manager = KrnInstanceManager.startRuntime();
        KrnReactInstance instance = new KrnReactInstance("shop", JsFramework.REACT, false, manager);
        List<JsRuntimeState> states = new ArrayList<>();
        KrnReactContextLoader.initRuntimeAsync(instance, false).subscribe(state -> { states.add(state); });
        // Idling the main looper runs the queued start-up work, so the subscriber has received its
        // state before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, states.size());
        assertEquals(JsRuntimeState.NOT_START, states.get(0));
        assertTrue(instance.reactContextCreateFinished);
        assertTrue(manager.hasStartedCreatingInitialContext());
    }

    @Test
    public void recreatingBeforeTheFirstCreateIsRefused() {
        ReactInstanceManager manager = KrnInstanceManager.startRuntime();
        try {
            KrnReactContextLoader.recreateReactContext(manager, true);
            // This line is reached only if recreateReactContext returns normally;
            // IllegalStateException is not an AssertionError, so it escapes the catch and fails
            // the test.
            throw new IllegalStateException("no assertion");
        } catch (AssertionError expected) {
            assertEquals("recreateReactContextInBackground should only be called after the initial "
                    + "createReactContextInBackground call.", expected.getMessage());
        }
        // The refused call must not have begun creating an initial context either.
        assertFalse(manager.hasStartedCreatingInitialContext());
    }
}

/*
 * Checks that events sent through the helper reach JavaScript listeners in two ways. One goes
 * straight through a React context; the other searches a view tree for a React root view. A
 * runtime is started so its context has an active bridge. A bare context without a bridge must
 * receive nothing and must not throw.
 */
package app.rn.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.ReactRootView;
import com.kuaishou.krn.instance.KrnInstanceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactEventHelperTest {

    @Test
    public void eventsReachJsThroughTheContextOrARootViewInTheTree() {
        Context app = RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = KrnInstanceManager.startRuntime();
        List<String> received = new ArrayList<>();
        // The listener records name=data strings, so both events and their payloads are compared
        // in order.
        manager.getCurrentReactContext().addJsEventListener((name, data) -> received.add(name + "=" + data));

        // A map payload is expected to arrive as {a=1}.
        ReactEventHelper.emitEventToContext(manager.getCurrentReactContext(), "onX", Collections.singletonMap("a", 1));
        FrameLayout page = new FrameLayout(app);
        FrameLayout wrapper = new FrameLayout(app);
        // The root view sits inside a wrapper inside the page, so the helper must look below the
        // direct children of the view it is given.
        ReactRootView root = new ReactRootView(app);
        // Starting the application ties the root view to the running manager, whose context
        // receives the event.
        root.startReactApplication(manager);
        wrapper.addView(root);
        page.addView(wrapper);
        // A float payload is expected to arrive as 2.5.
        ReactEventHelper.emitEventToView(page, "onY", 2.5f);

        assertEquals(List.of("onX={a=1}", "onY=2.5"), received);
    }

    @Test
    public void aContextWithoutAnActiveBridgeGetsNothing() {
        // A context built directly has no active bridge, so emitting to it must do nothing.
        ReactContext context = new ReactContext(RuntimeEnvironment.getApplication());
        List<String> received = new ArrayList<>();
        context.addJsEventListener((name, data) -> received.add(name));

        ReactEventHelper.emitEventToContext(context, "onX", new WritableNativeMap());

        assertTrue(received.isEmpty());
    }
}

/*
 * Builds one view through TemplateViewManager from a ViewNode whose event map holds onClick and
 * onNextLayout handlers. Both handlers are bound to functions registered on a PlainScriptEngine
 * that record their arguments. A down and up touch at the same point drives the click, and two
 * layout passes check that the next-layout event fires only for the first pass, with its width in
 * dp.
 */
package app.nsr.view2;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nsr.TemplateViewManager;
import app.nsr.config.EngineConfig;
import app.script.ScriptEngine;
import scriptengine.PlainScriptEngine;
import testing.NsrTestHost;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcher2Test {

    /** A view made from a node with onClick and onNextLayout: a tap calls the click function; onNextLayout fires once. */
    @Test
    public void tapCallsClickFunctionAndNextLayoutFiresOnce() {
        NsrTestHost host = new NsrTestHost(RuntimeEnvironment.getApplication());
        EngineConfig config = new EngineConfig(host);
        ScriptEngine script = new PlainScriptEngine();
        List<Object[]> clicks = new ArrayList<>();
        List<Object[]> layouts = new ArrayList<>();
        // Registered with a null namespace, so the handler maps below name them by the bare
        // function name.
        script.registerFunction(null, "onTap", args -> clicks.add(args));
        script.registerFunction(null, "onLaid", args -> layouts.add(args));
        TemplateViewManager manager = new TemplateViewManager(host, config, script, "card", null);
        ViewNode node = new ViewNode();
        node.mEvent = new HashMap<>();
        node.mEvent.put("onClick", handler("onTap"));
        node.mEvent.put("onNextLayout", handler("onLaid"));
        // createView reads the node's events from manager.context, so the node must be set before
        // the view is made.
        manager.context = node;

        View view = manager.createView(7, "View", new HashMap<>());
        manager.rootView = view;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 6, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 6, 0));
        assertEquals(1, clicks.size());
        // The second argument of the click call is a map whose rootTag equals the tag 7 given to
        // createView.
        assertEquals(7, ((Map) clicks.get(0)[1]).get("rootTag"));

        view.layout(0, 0, 100, 50);
        // A second layout with a new size does not call onLaid again.
        view.layout(0, 0, 200, 80);
        assertEquals(1, layouts.size());
        Map value = (Map) ((Map) layouts.get(0)[0]).get("value");
        // The width is reported in dp: multiplied by the display density it gives back the 100 px
        // of the first layout, within half a pixel.
        assertEquals(100f, ((Number) value.get("width")).floatValue() * view.getResources().getDisplayMetrics().density, 0.5f);
    }

    private static Map<String, Object> handler(String function) {
        Map<String, Object> handler = new HashMap<>();
        handler.put("function", function);
        // Each handler is marked sync, and the lists are checked right after dispatch with no
        // looper run in between.
        handler.put("sync", true);
        return handler;
    }
}

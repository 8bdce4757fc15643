/*
 * Checks the event dispatcher module in two ways. The first builds a script engine from an
 * EngineConfig and registers a native function that acts as the listener sendEvent calls. The
 * second fetches the module from the config by name and calls it directly with malformed
 * registrations. The first test shows that the id returned by addEventListener is the handle that
 * removeEventListener needs. The second shows that rejected registrations leave the engine
 * provider's listener list empty.
 */
package vw1;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nsr.config.EngineConfig;
import app.nsr.engine.NsrBundle;
import app.script.ProfiledScriptEngine;
import app.template.timing.ViewProfiler;
import testing.NsrTestHost;

@RunWith(RobolectricTestRunner.class)
public class EventModuleTest {

    /** A script listener added through EventDispatcher gets sendEvent's params until it is removed by its id. */
    @Test
    public void scriptListenerGetsSentEventsUntilRemoved() {
        EngineConfig config = new EngineConfig(new NsrTestHost(RuntimeEnvironment.getApplication()));
        ProfiledScriptEngine engine = config.getEngineFactory().createContext(null, config,
                new ViewProfiler(new NsrBundle("card", 1, "ui.json", null, null)));
        List<Object[]> calls = new ArrayList<>();
        // Each call to onRefresh records its argument array, so calls.size() counts deliveries and
        // calls.get(0)[0] is the params map that sendEvent passed.
        engine.registerFunction(null, "onRefresh", args -> calls.add(args));

        // The returned id is kept because removal is keyed by eventListenerId, not by function
        // name. The size check right after sendEvent relies on delivery happening during that
        // call.
        Object id = engine.callFunction("EventDispatcher.addEventListener",
                new Object[]{"refresh", map("function", "onRefresh", "sync", true)});
        engine.callFunction("EventDispatcher.sendEvent", new Object[]{"refresh", map("page", 2)});
        assertEquals(1, calls.size());
        assertEquals(2, ((Map) calls.get(0)[0]).get("page"));

        engine.callFunction("EventDispatcher.removeEventListener", new Object[]{"refresh", map("eventListenerId", id)});
        // Sent with no params map at all; the count staying at 1 shows the listener is gone.
        engine.callFunction("EventDispatcher.sendEvent", new Object[]{"refresh"});
        assertEquals(1, calls.size());
    }

    /** Wrong argument counts or a listener without a function name register nothing. */
    @Test
    public void badArgumentsGiveNoListener() {
        EngineConfig config = new EngineConfig(new NsrTestHost(RuntimeEnvironment.getApplication()));
        EventModule module = (EventModule) config.getModule("EventDispatcher");
        // -1 marks a rejected registration; here only the event name is given, with no options
        // map.
        assertEquals(-1, module.addEventListener(new Object[]{"refresh"}, "interpreter"));
        // The options map has no "function" key, so there is nothing to call and nothing is
        // registered.
        assertEquals(-1, module.addEventListener(new Object[]{"refresh", map("sync", true)}, "interpreter"));
        assertEquals(0, config.getEngineProvider().listeners.size());
    }

    /**
     * Builds a map from alternating key and value arguments, so map("page", 2) gives {page=2]. A
     * repeated key keeps its last value, and an odd count throws on the final missing value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}

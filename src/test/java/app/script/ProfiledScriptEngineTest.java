/*
 * Checks that the profiling wrapper forwards script engine calls to the engine it wraps and
 * records their timings in a view profiler. Each test gets its own recording engine and profiler,
 * so the forwarded calls and the timings can both be read. Loading a script must leave a load
 * timing whose start is positive and whose end is not before its start. Each eval that succeeds
 * adds one record, while an eval that throws adds none and lets its exception through.
 */
package app.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.nsr.script.ScriptEngineState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nsr.engine.NsrBundle;
import app.template.timing.ViewProfiler;

@RunWith(RobolectricTestRunner.class)
public class ProfiledScriptEngineTest {

    /** Engine that records the calls it gets; eval of "bad" throws. */
    static class RecordingEngine implements ScriptEngine {
        /**
         * Each call appends one line, so the first entry shows which call reached the engine
         * first.
         */
        final List<String> calls = new ArrayList<>();

        @Override public Object callFunction(String name, Object[] args) { calls.add("call " + name); return null; }
        @Override public void destroy() { calls.add("destroy"); }
        @Override public Object evalExpression(Object scope, String expression) {
            if ("bad".equals(expression)) {
                throw new IllegalStateException(expression);
            }
            calls.add("eval " + expression);
            // Returning the length lets the test see the engine's value pass back through the
            // wrapper: "a" gives 1.
            return expression.length();
        }
        @Override public Object getResult() { return null; }
        @Override public ScriptEngineState getState() { return null; }
        @Override public void loadScript(String source) { calls.add("load " + source); }
        @Override public String name() { return "recording"; }
        @Override public void registerFunction(String scope, String name, ScriptFunction function) { calls.add("register " + name); }
        @Override public void run(Object ast) { calls.add("run"); }
        @Override public void start() { calls.add("start"); }
        @Override public void stop() { calls.add("stop"); }
    }

    /**
     * JUnit builds a new instance for each test, so these three objects and their records never
     * carry over between tests.
     */
    private final RecordingEngine engine = new RecordingEngine();
    private final ViewProfiler viewProfiler = new ViewProfiler(new NsrBundle("feed", 12, "ui.json", "script.js", null));
    private final ProfiledScriptEngine profiled = new ProfiledScriptEngine(engine, viewProfiler);

    @Test
    public void loadScriptIsForwardedAndTimed() {
        profiled.loadScript("var a = 1;");

        assertEquals("load var a = 1;", engine.calls.get(0));
        ScriptProfile.ProfileRecord load = viewProfiler.getScriptProfile().getLoadTiming();
        // A start above zero shows a real time was written, not the default.
        assertTrue(load.getStart() > 0);
        // The end may equal the start when the load takes no measurable time.
        assertTrue(load.getEnd() >= load.getStart());
    }

    @Test
    public void evalAddsOneRecordPerCallButNoneWhenTheEngineThrows() {
        // 1 is the length of "a", returned unchanged by the wrapper.
        assertEquals(1, profiled.evalExpression(null, "a"));
        try {
            // The engine's exception must come out of the wrapper with the same type; fail runs if
            // nothing is thrown.
            profiled.evalExpression(null, "bad");
            fail();
        } catch (IllegalStateException expected) {
        }

        // Only the successful eval left a record; the one that threw left none.
        assertEquals(1, viewProfiler.getScriptProfile().evalRecords.size());
    }
}

package scriptengine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.script.ScriptEngine;
import app.script.ScriptFunction;

import com.kwai.nsr.script.ScriptEngineState;

/**
 * Plain stand-in for the JS engine that runs NSR template scripts (a native engine, not rebuilt
 * here). It keeps the native functions that the program registers and calls them by name
 * ("namespace.name", or the bare name); loaded scripts are kept but not interpreted, so scripts and
 * expressions give no result.
 */
public class PlainScriptEngine implements ScriptEngine {
    private final Map<String, ScriptFunction> functions = new ConcurrentHashMap<>();
    private final StringBuilder scripts = new StringBuilder();
    private volatile ScriptEngineState state = ScriptEngineState.INIT;

    @Override
    public Object callFunction(String name, Object[] args) {
        ScriptFunction function = functions.get(name);
        return function == null ? null : function.call(args);
    }

    @Override
    public void destroy() {
        functions.clear();
        state = ScriptEngineState.DESTROY;
    }

    @Override
    public Object evalExpression(Object scope, String expression) {
        return null;
    }

    @Override
    public Object getResult() {
        return null;
    }

    @Override
    public ScriptEngineState getState() {
        return state;
    }

    @Override
    public void loadScript(String script) {
        scripts.append(script).append('\n');
    }

    @Override
    public String name() {
        return "plain";
    }

    @Override
    public void registerFunction(String namespace, String name, ScriptFunction function) {
        functions.put(namespace == null ? name : namespace + "." + name, function);
    }

    @Override
    public void run(Object script) {
        loadScript(String.valueOf(script));
    }

    @Override
    public void start() {
        if (state == ScriptEngineState.INIT) {
            state = ScriptEngineState.IN_USE;
        }
    }

    @Override
    public void stop() {
    }
}

package logic;

import java.util.Arrays;

import app.nsr.config.EngineConfig;
import app.script.ScriptEngine;
import util.FeatureUtil;
import vw1.BaseModule;

/**
 * The LogicEngine module of NSR scripts: (functionName, args...) calls a function of the engine's
 * logic, which runs in the engine's main script engine. call runs it after the current work on the
 * main thread; syncCall runs it at once and gives its result.
 */
public final class LogicEngine extends BaseModule {

    public LogicEngine(EngineConfig engineContext) {
        super(engineContext);
    }

    @Override
    public String getName() {
        return "LogicEngine";
    }

    public void call(Object[] args) {
        if (args != null && args.length > 0 && args[0] instanceof String) {
            FeatureUtil.post(() -> syncCall(args));
        }
    }

    public Object syncCall(Object[] args) {
        if (args == null || args.length < 1 || !(args[0] instanceof String)) {
            return null;
        }
        ScriptEngine engine = getEngineContext().getEngineManager().getScriptEngine();
        return engine.callFunction((String) args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}

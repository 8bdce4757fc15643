package binding;

import app.script.ScriptFunction;

import logic.LogicEngine;

/** LogicEngine.call of NSR scripts: (functionName, args...), run later on the main thread. */
public final class LogicCallFunction implements ScriptFunction {
    public final LogicEngine logicEngine;

    public LogicCallFunction(LogicEngine logicEngine) {
        this.logicEngine = logicEngine;
    }

    @Override
    public Object call(Object[] args) {
        logicEngine.call(args);
        return null;
    }
}

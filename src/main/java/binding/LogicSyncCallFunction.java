package binding;

import app.script.ScriptFunction;

import logic.LogicEngine;

/** LogicEngine.syncCall of NSR scripts: (functionName, args...) gives the function's result. */
public final class LogicSyncCallFunction implements ScriptFunction {
    public final LogicEngine logicEngine;

    public LogicSyncCallFunction(LogicEngine logicEngine) {
        this.logicEngine = logicEngine;
    }

    @Override
    public Object call(Object[] args) {
        return logicEngine.syncCall(args);
    }
}

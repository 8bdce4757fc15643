package binding;

import app.nsr.config.EngineConfig;
import app.script.ScriptFunction;

/** Global.data of NSR scripts: the data of the last createView or refresh. */
public final class DataProvider implements ScriptFunction {
    public final EngineConfig engineConfig;

    public DataProvider(EngineConfig engineConfig) {
        this.engineConfig = engineConfig;
    }

    @Override
    public Object call(Object[] args) {
        return engineConfig.getDataStore().getData();
    }
}

package binding;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.nsr.config.EngineConfig;
import app.script.ScriptFunction;

/** Global.getInitParams of NSR scripts: the bundle of the last createView, as a map (empty without one). */
public final class InitParamsProvider implements ScriptFunction {
    public final EngineConfig engineConfig;

    public InitParamsProvider(EngineConfig engineConfig) {
        this.engineConfig = engineConfig;
    }

    @Override
    public Object call(Object[] args) {
        Map<String, Object> params = new HashMap<>();
        Bundle bundle = engineConfig.getBundleHolder().bundle;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        }
        return params;
    }
}

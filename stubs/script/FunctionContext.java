package script;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad-log collector's script engine (not served): what one script run works on,
 * the target object and the run's named params (e.g. "__params__", "__registers__").
 */
public class FunctionContext {
    private final Object target;
    private final Map<String, Object> params = new HashMap<>();

    public FunctionContext(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public Object getParam(String name) {
        return params.get(name);
    }

    public void putParam(String name, Object value) {
        params.put(name, value);
    }
}

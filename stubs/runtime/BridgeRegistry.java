// Stands in for the FlyWheel script engine's table of native functions (the engine is not served):
// a copy of a parent table plus the functions registered on it, found by name.
package runtime;

import java.util.LinkedHashMap;
import java.util.Map;

public class BridgeRegistry {
    public static final BridgeRegistry DEFAULT = new BridgeRegistry(null);

    private final Map<String, Function2> functions = new LinkedHashMap<>();

    public BridgeRegistry(BridgeRegistry parent) {
        if (parent != null) {
            functions.putAll(parent.functions);
        }
    }

    public void register(Function2 function) {
        functions.put(function.getName(), function);
    }

    public Function2 get(String name) {
        return functions.get(name);
    }
}

/*
 * Holds a mutable string-to-string map. The constructor creates it empty unless PatchProxy
 * replaces construction, in which case the map stays null.
 */
package app.perf.config;

import com.kwai.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class PropertyStore {
    public Map<String, String> properties;

    public PropertyStore() {
        if (PatchProxy.applyVoid(this, PropertyStore.class, "1")) {
            return;
        }

        properties = new HashMap<>();
    }
}

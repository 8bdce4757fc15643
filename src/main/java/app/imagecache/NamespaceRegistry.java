/*
 * Keeps a process-wide concurrent map from namespace name to a map of values; hasNamespaces
 * reports whether it holds any entry, unless a patch result overrides the answer.
 */
package app.imagecache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NamespaceRegistry {
    public static final ConcurrentHashMap<String, Map<String, Object>> namespaces = new ConcurrentHashMap<>();

    public static boolean hasNamespaces() {
        Object result = PatchProxy.apply(null, NamespaceRegistry.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return namespaces.size() > 0;
    }
}

/*
 * Creates a fresh, empty ConcurrentHashMap under IncrementManager hook key "30", unless a hook
 * returns a map other than the PatchProxyResult.class sentinel. onMethodExit is signalled only
 * when the map is built here.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class CacheMapProvider implements Function0 {
    public static final CacheMapProvider INSTANCE = new CacheMapProvider();

    @Override
    public final Object invoke() {
        IncrementManager.Companion companion = IncrementManager.companion;
        Object result = PatchProxy.applyWithListener(null, IncrementManager.class, "30");
        ConcurrentHashMap map;
        if (result != PatchProxyResult.class) {
            map = (ConcurrentHashMap) result;
        } else {
            map = new ConcurrentHashMap<>();
            PatchProxy.onMethodExit(IncrementManager.class, "30");
        }
        return map;
    }
}

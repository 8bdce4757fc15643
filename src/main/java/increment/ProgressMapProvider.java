/*
 * Creates a fresh, empty ConcurrentHashMap under IncrementManager hook key "33", unless a hook
 * returns a map other than the PatchProxyResult.class sentinel. onMethodExit is signalled only
 * when the map is built here.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ProgressMapProvider implements Function0 {
    public static final ProgressMapProvider INSTANCE = new ProgressMapProvider();

    @Override
    public final Object invoke() {
        IncrementManager.Companion companion = IncrementManager.companion;
        Object result = PatchProxy.applyWithListener(null, IncrementManager.class, "33");
        ConcurrentHashMap map;
        if (result != PatchProxyResult.class) {
            map = (ConcurrentHashMap) result;
        } else {
            map = new ConcurrentHashMap<>();
            PatchProxy.onMethodExit(IncrementManager.class, "33");
        }
        return map;
    }
}

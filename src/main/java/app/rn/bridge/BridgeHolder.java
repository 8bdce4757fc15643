/*
 * Singleton that initializes a Bridge with a source string. It takes the bridge from a patch
 * result, from the static cachedBridge, or from a newly created plugin, in that order.
 */
package app.rn.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.Bridge;
import app.plugin.PluginRegistry;

public final class BridgeHolder {

    @NotNull
    public static final BridgeHolder INSTANCE = new BridgeHolder();

    @Nullable
    public static Bridge cachedBridge;

    public final void initialize(@NotNull String source) {
        if (PatchProxy.applyVoidOneRefs(source, this, BridgeHolder.class, "3")) {
            return;
        }

        Object apply = PatchProxy.apply(this, BridgeHolder.class, "1");
        Bridge bridge;
        if (apply != PatchProxyResult.class) {
            bridge = (Bridge) apply;
        } else {
            bridge = cachedBridge;
            if (bridge == null) {
                // Reached only when there is no patch result and cachedBridge is null. If creation
                // also yields null, init is skipped.
                bridge = (Bridge) PluginRegistry.createPlugin(420550879);
            }
        }
        if (bridge != null) {
            bridge.init(source);
        }
    }

}

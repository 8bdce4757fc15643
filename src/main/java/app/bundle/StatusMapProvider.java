package app.bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import so3.n0_2;

/**
 * Supplies the per-bundle status map used by BundleManager.
 */
public final class StatusMapProvider extends n0_2<java.util.Map<String, java.lang.Boolean>> implements ro3.a_2<java.util.Map<String, java.lang.Boolean>> {

    public static final StatusMapProvider INSTANCE = new StatusMapProvider();

    public StatusMapProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final java.util.Map<String, java.lang.Boolean> invoke() {
        Object obj = PatchProxy.apply(this, StatusMapProvider.class, "1");
        if (obj != PatchProxyResult.class) {
            return (java.util.Map<java.lang.String, java.lang.Boolean>) obj;
        }
        // A new map on every call, so state is shared only by holding one result. LinkedHashMap
        // keeps insertion order.
        return new LinkedHashMap<>();
    }
}

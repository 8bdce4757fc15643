/*
 * Supplies the starting value of BundleManager's lazily built status map. Its one shared INSTANCE
 * returns a new, empty LinkedHashMap, so entries keep the order in which bundle ids were first
 * set.
 */
package app.bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class StatusMapProvider extends Lambda<java.util.Map<String, java.lang.Boolean>> implements kotlin.jvm.functions.Function0<java.util.Map<String, java.lang.Boolean>> {

    public static final StatusMapProvider INSTANCE = new StatusMapProvider();

    public StatusMapProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final java.util.Map<String, java.lang.Boolean> invoke() {
        Object obj = PatchProxy.apply(this, StatusMapProvider.class, "1");
        // Any other return from the hook is used as the map instead.
        if (obj != PatchProxyResult.class) {
            return (java.util.Map<java.lang.String, java.lang.Boolean>) obj;
        }
        return new LinkedHashMap<>();
    }
}

/*
 * Reads the shared-runtime bundle group list stored under KdsEnableShareRuntime in the experiment
 * config. The fallback list comes from WhiteListChecker: a patched result for its entry if
 * present, else its lazily computed bundle groups. Both patch checks run on every call before the
 * lookup.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ShareRuntimeBundleGroupsConfig extends Lambda<List<? extends SharedRuntimeBundleGroup>> implements Function0<List<? extends SharedRuntimeBundleGroup>> {
    public static final ShareRuntimeBundleGroupsConfig INSTANCE = new ShareRuntimeBundleGroupsConfig();

    @Override
    @NotNull
    public final List<SharedRuntimeBundleGroup> invoke() {
        Object o = PatchProxy.apply(this, ShareRuntimeBundleGroupsConfig.class, "1");
        if (o != PatchProxyResult.class) {
            return (List) o;
        }
        ExpConfig expConfig = ExpConfig.INSTANCE;
        Type type = new ShareRuntimeBundleGroupTypeToken().getType();
        // default groups come from the checker's lazy value unless a patch supplies them
        Object patched = PatchProxy.apply(null, WhiteListChecker.class, "2");
        return expConfig.getValue("KdsEnableShareRuntime", type,
                patched != PatchProxyResult.class ? (List) patched : (List) WhiteListChecker.lazyBundleGroups.getValue());
    }

    public ShareRuntimeBundleGroupsConfig() {
        super(0);
    }
}

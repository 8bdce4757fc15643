/*
 * Sync query optimisation switch, read from the experiment config with true as default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnOptimizeSyncQuery extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnOptimizeSyncQuery INSTANCE = new KrnOptimizeSyncQuery();

    public KrnOptimizeSyncQuery() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The key is upper-case KRNOptimizeSyncQuery. It is read only when the proxy gives back
        // the PatchProxyResult.class marker; otherwise the proxy object is cast to Boolean.
        Object apply = PatchProxy.apply(this, KrnOptimizeSyncQuery.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KRNOptimizeSyncQuery", true);
    }
}

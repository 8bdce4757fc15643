/*
 * Wraps the krnNeedReportJsMapAndPreMap experiment boolean, default true, in a Kotlin Function0
 * singleton that re-evaluates it on each invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnJsMapPreMapReportFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnJsMapPreMapReportFlag INSTANCE = new KrnJsMapPreMapReportFlag();

    public KrnJsMapPreMapReportFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Reference comparison against PatchProxyResult.class decides whether the PatchProxy value
        // overrides the config read.
        Object proxy = PatchProxy.apply(this, KrnJsMapPreMapReportFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnNeedReportJsMapAndPreMap", true);
    }
}

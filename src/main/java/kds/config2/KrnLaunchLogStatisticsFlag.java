/*
 * Returns the krnLaunchLogNeedStatistics experiment boolean, with false as the default, packaged
 * as a zero-argument Kotlin function via INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnLaunchLogStatisticsFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnLaunchLogStatisticsFlag INSTANCE = new KrnLaunchLogStatisticsFlag();

    public KrnLaunchLogStatisticsFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Any PatchProxy object that is not PatchProxyResult.class wins over the experiment value;
        // it must be a Boolean or the cast throws.
        Object proxy = PatchProxy.apply(this, KrnLaunchLogStatisticsFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnLaunchLogNeedStatistics", false);
    }
}

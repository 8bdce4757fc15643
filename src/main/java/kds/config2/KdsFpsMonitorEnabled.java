/*
 * Turns the FPS monitor on when any of three sources says so: the KdsEnableFpsMonitor config flag,
 * KdsConfig.isFpsMonitorForced or KdsConfig.isFpsMonitorSampled.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsFpsMonitorEnabled extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsFpsMonitorEnabled INSTANCE = new KdsFpsMonitorEnabled();

    public KdsFpsMonitorEnabled() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        Object apply = PatchProxy.apply(this, KdsFpsMonitorEnabled.class, "1");
        // || stops at the first true, so the later KdsConfig checks run only when the earlier ones
        // are false. Example: flag false, forced false and sampled true gives true.
        return (apply != PatchProxyResult.class) ? (Boolean) apply : ExpConfig.INSTANCE.getBoolean
                ("KdsEnableFpsMonitor", false) || KdsConfig.isFpsMonitorForced() || KdsConfig
                .isFpsMonitorSampled();
    }
}

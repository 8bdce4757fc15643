/*
 * Supplies the teardown-order flag to LivePlayerView's lazy delegate: invoke reads the
 * krnEnableLiveComponentChangeReportOrder config value, logs it and returns it.
 */
package app.liveplayer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.config.DelegatingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import logging.KrnLog;

/**
 * Reads the switch that decides whether the player is released before the component state is reported.
 */
public final class ReportOrderSwitch extends Lambda implements Function0 {
    /**
     * One shared instance is handed to LazyKt.lazy, so each view reads the config once.
     */
    public static final ReportOrderSwitch INSTANCE = new ReportOrderSwitch();

    @Override
    public Object invoke() {
        return this.isEnabled();
    }

    public final boolean isEnabled() {
        final Object invoke = PatchProxy.apply(this, ReportOrderSwitch.class, "1");
        if (invoke != PatchProxyResult.class) {
            return (Boolean) invoke;
        }
        // Defaults to false when the config has no value, which keeps the session-first teardown
        // in destroy.
        final boolean krnEnableLiveComponentChangeReportOrder = DelegatingConfig.getInstance().getBoolean("krnEnableLiveComponentChangeReportOrder", false);
        KrnLog.info("KsLivePlayer", "enableLiveComponentChangeReportOrder Switch value: " + krnEnableLiveComponentChangeReportOrder);
        return krnEnableLiveComponentChangeReportOrder;
    }

    public ReportOrderSwitch() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}

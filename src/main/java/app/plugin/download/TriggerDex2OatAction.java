/*
 * Records one dex2oat run. invoke logs the plugin name, the stats' reason and the duration, then
 * builds a TriggerDex2OatBean whose status is 1 on success and -1 otherwise. It turns the bean
 * into JSON and saves it through the Dex2OatListener under dva_trigger_dex2oat. The JSON step is
 * an inline listener helper that its own hook can override, and a hook for entry "10" can replace
 * the whole method.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.gson.GsonRegistry;

import kotlin.jvm.functions.Function0;

import trigger.Dex2oatTrigger.TriggerStats;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLinkLog;

/**
 * @brief 执行 dex2oat 的统计 Task
 */
public final class TriggerDex2OatAction implements Function0 {

    public final String pluginName;

    public final TriggerStats stats;

    public final long durationMs;

    public final Dex2OatListener reporter;

    public TriggerDex2OatAction(String pluginName, TriggerStats stats,
            long durationMs, Dex2OatListener reporter) {
        this.pluginName = pluginName;
        this.stats = stats;
        this.durationMs = durationMs;
        this.reporter = reporter;
    }

    /**
     * 统计执行 dex2oat 的状态
     */
    @Override
    public final Object invoke() {
        String pluginName = this.pluginName;
        TriggerStats stats = this.stats;
        long durationMs = this.durationMs;
        Dex2OatListener dex2OatListener = this.reporter;
        // The entry "10" hook is asked only when isSupport2 reports one; a non-sentinel result is
        // returned as the Unit, which skips logging and saving.
        if (PatchProxy.isSupport2(Dex2OatListener.class, "10")) {
            Object proxy = PatchProxy.applyFourRefsWithListener(pluginName,
                    stats, durationMs, dex2OatListener, null, Dex2OatListener.class, "10");
            if (proxy != PatchProxyResult.class) {
                return (Unit) proxy;
            }
        }

        // For example, plugin "p", reason "r" and 120 ms log "dex2oat trigger, p+r+120ms".
        AppLinkLog.log("dex2oat trigger, " + pluginName + "+" + stats.getReason() + "+" + durationMs + "ms");

        Dex2OatListener.TriggerDex2OatBean triggerDex2OatBean = new Dex2OatListener.TriggerDex2OatBean(
                stats.isSuccess() ? 1 : -1, pluginName, durationMs, stats.getReason());
        Objects.requireNonNull(dex2OatListener);
        // The JSON comes from GsonRegistry.kwaiGson unless PatchProxy hook 7 supplies it.
        Object jsonProxy = PatchProxy.applyOneRefs(triggerDex2OatBean, dex2OatListener, Dex2OatListener.class, "7");
        String json;
        if (jsonProxy != PatchProxyResult.class) {
            json = (String) jsonProxy;
        } else {
            // The bean was created just above, so this non-null check cannot fail here.
            Intrinsics.checkNotNullParameter(triggerDex2OatBean, "<this>");
            // Passing the class makes Gson serialize the bean by that declared type.
            json = GsonRegistry.kwaiGson.toJson(triggerDex2OatBean, Dex2OatListener.TriggerDex2OatBean.class);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        }
        dex2OatListener.saveStatus("dva_trigger_dex2oat", json);

        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(Dex2OatListener.class, "10");
        return unit;
    }
}

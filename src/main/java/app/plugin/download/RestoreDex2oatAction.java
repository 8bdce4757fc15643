/*
 * Records that a dex2oat "restore" request failed for one plugin. invoke logs the request's source
 * and saves a SwitchDex2OatBean through the Dex2OatListener under dva_dex2oat_switch, the same key
 * the disable action uses, then returns Unit. A PatchProxy hook can supply the result instead,
 * which skips the log and the save.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import switcher.Dex2oatSwitch.SwitchRequest;

import kotlin.Unit;

import logging.AppLinkLog;

/**
 * @brief 上报 dex2oat 恢复失败
 */
public final class RestoreDex2oatAction implements Function0 {
    public final SwitchRequest switchConfig;
    public final Dex2OatListener reporter;

    public RestoreDex2oatAction(SwitchRequest switchConfig, Dex2OatListener reporter) {
        this.switchConfig = switchConfig;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke() {
        SwitchRequest switchConfig = this.switchConfig;
        Dex2OatListener reporter = this.reporter;
        // Hook entry "9" differs from the disable action's "8", so each action can be taken over
        // separately.
        Object proxy = PatchProxy.applyTwoRefsWithListener(switchConfig, reporter, null, Dex2OatListener.class, "9");
        Unit unit;
        if (proxy != PatchProxyResult.class) {
            unit = (Unit) proxy;
        } else {
            AppLinkLog.log("dex2oat restore failed, " + switchConfig.getSource());

            reporter.saveStatus("dva_dex2oat_switch",
                    reporter.toJson2(new Dex2OatListener.SwitchDex2OatBean(switchConfig.getPluginName(), "restore", switchConfig.getSource())));
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Dex2OatListener.class, "9");
        }
        return unit;
    }
}

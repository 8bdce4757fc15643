/*
 * Records that a dex2oat "disable" request failed for one plugin. invoke logs the request's
 * source, then has the Dex2OatListener serialize a SwitchDex2OatBean and save it under the key
 * dva_dex2oat_switch, and returns Unit. A PatchProxy hook may supply the result instead, and then
 * nothing is logged or saved.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import switcher.Dex2oatSwitch.SwitchRequest;

import kotlin.Unit;

import logging.AppLinkLog;

/**
 * @brief 上报 dex2oat 关闭失败
 */
public final class DisableDex2oatAction implements Function0 {
    /**
     * Supplies the plugin name and the source that go into the log line and the saved record.
     */
    public final SwitchRequest switchConfig;
    public final Dex2OatListener reporter;

    public DisableDex2oatAction(SwitchRequest switchConfig, Dex2OatListener reporter) {
        this.switchConfig = switchConfig;
        this.reporter = reporter;
    }


    /**
     * 记录某一个插件 dex2oat 关闭失败的状态
     */
    @Override
    public final Object invoke() {
        SwitchRequest switchConfig = this.switchConfig;
        Dex2OatListener reporter = this.reporter;
        // PatchProxyResult.class means no hook handled the call. Any other value is cast to Unit
        // and returned, which skips the logging and saving below.
        Object proxy = PatchProxy.applyTwoRefsWithListener(switchConfig, reporter, null, Dex2OatListener.class, "8");
        Unit unit;
        if (proxy != PatchProxyResult.class) {
            unit = (Unit) proxy;
        } else {
            // 记录日志
            AppLinkLog.log("dex2oat disable failed, " + switchConfig.getSource());

            reporter.saveStatus("dva_dex2oat_switch",
                    reporter.toJson2(new Dex2OatListener.SwitchDex2OatBean(switchConfig.getPluginName(), "disable", switchConfig.getSource())));
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Dex2OatListener.class, "8");
        }
        return unit;
    }
}

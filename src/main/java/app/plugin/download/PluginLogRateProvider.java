/*
 * Supplies the value for PluginLogger.logRate, the share of events sent when test logging is off.
 * Without a hook result, it reads the switch config "pluginLogRate" as a double with a default of
 * 0.01. With that default, about one event in a hundred passes the Math.random check in
 * PluginLogger.report.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PluginLogRateProvider implements Function0<Double> {
    public static final PluginLogRateProvider INSTANCE = new PluginLogRateProvider();

    @Override
    public final Double invoke() {
        Lazy<Boolean> logEnabled = PluginLogger.logEnabled;
        Object result = PatchProxy.applyWithListener(null, PluginLogger.class, "5");
        Double rate;
        if (result != PatchProxyResult.class) {
            rate = (Double) result;
        } else {
            rate = SwitchConfigManager.getInstance().getConfig("pluginLogRate", double.class, Double.valueOf(0.01d));
            PatchProxy.onMethodExit(PluginLogger.class, "5");
        }
        return rate;
    }
}

/*
 * Holds memoized flywheel suppliers and a static enabled switch set once when the class loads.
 */
package app.flywheel.bridge;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import runtime.BridgeRegistry;

import env.AppEnvironment;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import prefs.AnalyticsHub;

public class FlyWheelConfig {
    /**
     * Suppliers.memoize runs each underlying get() once on first use, so the registry and the
     * logging decision stay fixed for the process.
     */
    public static final Supplier<BridgeRegistry> bridgeSupplier = Suppliers.memoize(FlyWheelBridgeSupplier.instance);
    public static final Supplier<Boolean> loggerSupplier = Suppliers.memoize(FlyWheelLoggerSupplier.instance);
    public static boolean enabled = false;
    static {
        if(AppEnvironment.getInstance().isTestChannel() && AnalyticsHub.getBoolean("key_enable_fly_wheel", false)) {
          // 测试内部用户强制打开
          enabled = true;
        } else {
          enabled = SwitchConfigManager.getInstance().getBooleanValue("isRunPostLifeCycle", true);
        }
    }
}

/*
 * Supplier that reads the "syvoRaNewLogToolEnable" boolean switch with a default of false.
 * SyvoRaLogConfig memoizes it, so through that holder the switch is read only on the first get.
 */
package misc;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class SyvoRaLogSwitch implements Supplier {
  public static final SyvoRaLogSwitch instance = new SyvoRaLogSwitch();

  @Override
  public final Object get() {
    Supplier<Boolean> logEnabled = SyvoRaLogConfig.syvoRaLogEnabled;
    return (SwitchConfigManager.getInstance()
      .getBooleanValue("syvoRaNewLogToolEnable", false));
  }
}

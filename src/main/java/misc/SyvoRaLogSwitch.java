package misc;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import nh.a0_2;

/**
 * Reads the remote switch each time. When the key is absent, it returns false, which keeps logging
 * off.
 */
public final class SyvoRaLogSwitch implements a0_2 {
  public static final SyvoRaLogSwitch instance = new SyvoRaLogSwitch();

  @Override
  public final Object get() {
    a0_2<Boolean> logEnabled = SyvoRaLogConfig.syvoRaLogEnabled;
    return (SwitchConfigManager.getInstance()
      .getBooleanValue("syvoRaNewLogToolEnable", false));
  }
}

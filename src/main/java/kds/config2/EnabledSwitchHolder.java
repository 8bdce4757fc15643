package kds.config2;

/**
 * Mutable static flag that is false until assigned. isEnabled only reads it.
 */
public final class EnabledSwitchHolder {
  public static boolean enabled;

  /** Whether KRN runs in low-power mode (the KdsLowPowerMode switch). */
  public static boolean isLowPowerMode() {
    return (Boolean) KdsConfig.kdsLowPowerModeFlag.getValue();
  }

  public static boolean isEnabled() {
    return enabled;
  }
}

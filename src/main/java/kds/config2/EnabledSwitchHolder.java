package kds.config2;

/**
 * Mutable static flag that is false until assigned. isEnabled only reads it.
 */
public final class EnabledSwitchHolder {
  public static boolean enabled;

  public static boolean isEnabled() {
    return enabled;
  }
}

package misc;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Holds the flag whose value comes from the "syvoRaNewLogToolEnable" switch.
 */
public class SyvoRaLogConfig {
  /**
   * 本地生活日志采集功能开关，默认为关闭
   */
  public static final Supplier<Boolean> syvoRaLogEnabled = Suppliers.memoize(SyvoRaLogSwitch.instance);
}

package misc;

import com.google.common.base.Supplier;
import nh.b0_2;

/**
 * Holds the flag whose value comes from the "syvoRaNewLogToolEnable" switch.
 */
public class SyvoRaLogConfig {
  /**
   * 本地生活日志采集功能开关，默认为关闭
   */
  public static final Supplier<Boolean> syvoRaLogEnabled = b0_2.a(SyvoRaLogSwitch.instance);
}

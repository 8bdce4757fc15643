/*
 * Decides, by a random draw against a remotely configured ratio, whether flywheel logging is
 * reported, and logs the draw.
 */
package app.flywheel.bridge;

import app.util3.PostApiTag;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class FlyWheelLoggerSupplier implements Supplier {
  public static final FlyWheelLoggerSupplier instance = new FlyWheelLoggerSupplier();

  @Override
  public final Boolean get() {
    String tag = "FlyWheel";
    long logRatio = SwitchConfigManager.getInstance().getLongValue("FlyWheelLoggerRatioInt", 0L);
    // Yields 1 to 100, so a ratio of 30 is true for 30 of 100 values, 0 never and 100 or more
    // always.
    int randomValue = (int)(Math.random() * 100.0D + 1.0D);
    boolean isReportFlyWheelLogger;
    if (randomValue <= logRatio) {
      isReportFlyWheelLogger = true;
    } else {
      isReportFlyWheelLogger = false;
    }
    PostApiTag.getInstance().log(tag, "flywheel logger, ratio: " + logRatio + " randomValue: " + randomValue + " isReportFlyWheelLogger: " + isReportFlyWheelLogger);
    return Boolean.valueOf(isReportFlyWheelLogger);
  }
}

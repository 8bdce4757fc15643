/*
 * Sampled event reporter. Each call draws a random number, and only when it falls within the
 * configured ratio does it write a perf-log line and send the key/value pair to analytics.
 */
package app.krn.perf;

import app.feed.log.AnalyticsReporter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import perflog.PerfLogger;

import util.FeatureUtil;

public class KrnEventLogger {
  public static void logEvent(String key, String value) {
    if (PatchProxy.applyVoidTwoRefs(key, value, null, KrnEventLogger.class, "2")) {
      return;
    }

    // 按 KrnEngineLaunchReporterRatio 配置的比例采样上报
    Object invokeObj = PatchProxy.apply(null, KrnEventLogger.class, "1");
    // nextFloat is in [0, 1), so a ratio of 0.25 passes about a quarter of calls and 1.0 passes
    // every call. The default 0.0 passes only an exact zero draw.
    boolean shouldReport = invokeObj != PatchProxyResult.class
        ? (Boolean) invokeObj
        : FeatureUtil.random.nextFloat()
            <= SwitchConfigManager.getInstance()
                .getValue("KrnEngineLaunchReporterRatio", double.class, Double.valueOf(0.0))
                .doubleValue();
    if (!shouldReport) {
      return;
    }

    PerfLogger.getInstance().log("[perfOpt]", "log event: key=" + key + ", value=" + value);
    AnalyticsReporter.reportEvent(key, value, 20);
  }
}

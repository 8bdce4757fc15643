/*
 * Checks how CompositeFpsMonitor combines its child monitors. A plain child that rejects a record
 * does not stop the record. A child that also implements MandatoryFpsMonitor and rejects it drops
 * the record, and the children after it are not asked. With one of two children declining the
 * scene, isSceneEnabled is false. The file also checks the defaults of FpsMonitorConfig.Builder.
 */
package fps.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Window;

import fpsfilter.MandatoryFpsMonitor;
import jank.FpsMonitorConfig;
import jank.FrameMetricsMonitor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import metrics.MetricsRecord;
import org.junit.Test;

public class CompositeFpsMonitorTest {

  /**
   * A stub child that logs its name on each processMetrics call and uses accepts both to enable
   * scenes and to keep or drop records.
   */
  static class Monitor implements FrameMetricsMonitor {
    final List<String> calls;
    final String name;
    final boolean accepts;

    Monitor(List<String> calls, String name, boolean accepts) {
      this.calls = calls;
      this.name = name;
      this.accepts = accepts;
    }

    @Override public boolean isSceneEnabled(String scene) { return accepts; }
    @Override public void startSceneMonitor(String scene, Window window) {}
    @Override public boolean isDebugEnabled() { return false; }
    @Override public void addFrameMetricsListener(Window.OnFrameMetricsAvailableListener l) {}
    @Override public boolean shouldCollectStack(String scene) { return true; }
    @Override public void stopSceneMonitor(String scene, Window window) {}
    @Override public List<String> getMonitorScenes() { return Collections.singletonList(name); }

    @Override
    public MetricsRecord processMetrics(String scene, MetricsRecord record) {
      calls.add(name);
      return accepts ? record : null;
    }
  }

  /**
   * The same stub, but the marker interface makes the composite treat its rejection as final.
   */
  static class Mandatory extends Monitor implements MandatoryFpsMonitor {
    Mandatory(List<String> calls, String name, boolean accepts) {
      super(calls, name, accepts);
    }
  }

  @Test
  public void onlyAMandatoryRejectionDropsTheRecord() {
    List<String> calls = new ArrayList<>();
    MetricsRecord record = new MetricsRecord();
    CompositeFpsMonitor optional = new CompositeFpsMonitor(Arrays.<FrameMetricsMonitor>asList(
        new Monitor(calls, "a", false), new Monitor(calls, "b", true)));
    // Child a rejects and child b accepts, yet the original record comes back because neither
    // child is mandatory.
    assertSame(record, optional.processMetrics("feed", record));
    assertFalse(optional.isSceneEnabled("feed"));

    calls.clear();
    CompositeFpsMonitor mandatory = new CompositeFpsMonitor(Arrays.<FrameMetricsMonitor>asList(
        new Mandatory(calls, "m", false), new Monitor(calls, "b", true)));
    assertNull(mandatory.processMetrics("feed", record));
    // Only m was called, so b, which comes after it, was never asked once the record was dropped.
    assertEquals(Collections.singletonList("m"), calls);
  }

  @Test
  public void builderKeepsTracingAndMonitoringApart() {
    FpsMonitorConfig.Builder builder = new FpsMonitorConfig.Builder();
    // build with no setters shows the defaults: monitoring on and tracing off.
    FpsMonitorConfig config = builder.build();
    assertTrue(config.isMonitoring);
    assertFalse(config.isTracing);
  }
}

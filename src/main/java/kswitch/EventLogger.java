/*
 * Builds event report objects and passes each one to a single sink. The sink starts as a
 * ServiceHolder and can be swapped through the public field. logError and logInfo tag the event as
 * "E" or "C", while logEvent and logWithConfig build a PageTrackerCache with an optional switch
 * value.
 */
package kswitch;

import data.AnalyticsHub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;
import eventlog.KrnPageLoadTimeReport;
import eventlog.PageMetrics;
import eventlog.PageTrackerCache;
import eventlog.ServiceHolder;
import switchcore.SwitchValue;

public class EventLogger {
  private final Map<String, Long> counters = new ConcurrentHashMap();
  public KrnPageLoadTimeReport sink;

  public EventLogger() {
    this.sink = new ServiceHolder();
  }

  /**
   * Returns a string only for a Number, a Boolean, or an AnalyticsHub that reports itself as a
   * number or boolean; anything else, including null, gives null.
   */
  private static <T> String toLogValue(T value) {
    if (!(value instanceof Number) && !(value instanceof Boolean)) {
      if (value instanceof AnalyticsHub) {
        AnalyticsHub json = (AnalyticsHub) value;
        if (json.isNumber() || json.isBoolean()) {
          return value.toString();
        }
      }

      return null;
    } else {
      return value.toString();
    }
  }

  public void logEvent(@NonNull String eventType, @NonNull String message) {
    // Same as logWithConfig with no switch value attached.
    this.logWithConfig(eventType, message, null);
  }

  public void logError(String eventType, String message, String... otherFields) {
    // "E" marks the event as an error; logInfo builds the same object with "C" instead.
    PageMetrics rdotReqEvent = new PageMetrics("E", eventType, message, otherFields);
    sink.report(rdotReqEvent);
  }

  public void logInfo(String eventType, String message, String... otherFields) {
    PageMetrics rdotReqEvent = new PageMetrics("C", eventType, message, otherFields);
    sink.report(rdotReqEvent);
  }

  public void logWithConfig(@NonNull String eventType, @NonNull String message, SwitchValue applySwitch) {
    PageTrackerCache rdotReqEvent = PageTrackerCache.create(eventType, message, applySwitch);
    sink.report(rdotReqEvent);
  }
}

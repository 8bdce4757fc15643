/*
 * Static tracing state shared by all threads: a concurrent Long-to-Integer map, a per-thread
 * Integer depth and a global enable flag.
 */
package app.vallevex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TraceState2 {
  public static final Map<Long, Integer> threadTimes = new ConcurrentHashMap<>();
  public static ThreadLocal<Integer>  threadDepth = new ThreadLocal<>();
  public static boolean enabled;


  public static void setEnabled(boolean enabled) {
    TraceState2.enabled = enabled;
  }
}

package consume;

import com.kwai.performance.fluency.dynamic.balance.scheduler.consume.ConsumeInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each scheduled task first ran, by task name, as an offset from the scheduler's start: kept
 * in the consume-info map, or without it as a flag-keyed record per task.
 */
public final class ConsumeInfoUtils {
  public static final ConsumeInfoUtils instance = new ConsumeInfoUtils();

  /** Whether the start times are kept in consumeInfoMap. */
  public static volatile boolean useMap = true;

  /** The record kind of a task's start time. */
  public static final String startFlag = "start";

  public static final Map<String, ConsumeInfo> consumeInfoMap = new ConcurrentHashMap<>();

  /** Records by "flag|task name"; only the first time of a task is kept. */
  public static final Map<String, Long> records = new ConcurrentHashMap<>();

  private ConsumeInfoUtils() {
  }

  public void recordStart(String flag, String taskName, long time) {
    records.putIfAbsent(flag + "|" + taskName, time);
  }
}

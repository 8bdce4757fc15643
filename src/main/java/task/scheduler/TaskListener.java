package task.scheduler;

import java.util.List;

/** Told when a scheduled task starts and when it finishes, with its costs. */
public interface TaskListener {
  void onStart(String name, boolean uiThread, int priority, List<String> relatePages);

  void onFinish(String name, boolean uiThread, int priority, List<String> relatePages, long costMillis,
      long cpuCostMillis);
}

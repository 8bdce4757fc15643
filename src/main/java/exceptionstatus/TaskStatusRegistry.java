/*
 * Holds a thread-safe map from task name to a per-task thread-safe key-value map. Alongside it
 * sits a plain ArrayList of names with no synchronization of its own.
 */
package exceptionstatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class TaskStatusRegistry {

  @NotNull
  public static final TaskStatusRegistry INSTANCE = new TaskStatusRegistry();

  @NotNull
  public static final ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> taskStatus =
      new ConcurrentHashMap<>();

  @NotNull
  public static final List<String> names = new ArrayList<>();
}

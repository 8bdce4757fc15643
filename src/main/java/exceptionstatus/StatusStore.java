/*
 * Singleton holder of one shared, thread-safe map from string keys to status values.
 */
package exceptionstatus;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class StatusStore {

  @NotNull
  public static final StatusStore INSTANCE = new StatusStore();

  @NotNull
  public static final ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();
}

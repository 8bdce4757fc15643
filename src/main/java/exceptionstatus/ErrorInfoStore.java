/*
 * Process-wide string-keyed map held in a static ConcurrentHashMap, so concurrent reads and writes
 * need no extra locking. getStore exposes that live map itself, not a copy.
 */
package exceptionstatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

public final class ErrorInfoStore {

  @NotNull
  public static final ErrorInfoStore INSTANCE = new ErrorInfoStore();

  @NotNull
  public static final ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();

  @JvmStatic
  @NotNull
  public static final Map<String, Object> getStore() {
    return store;
  }
}

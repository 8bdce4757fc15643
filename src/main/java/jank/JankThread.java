/*
 * Single shared LazyHandlerThread named JankThread, started on demand rather than at construction.
 */
package jank;

import org.jetbrains.annotations.NotNull;

public final class JankThread extends LazyHandlerThread {
  @NotNull
  public static final JankThread instance = new JankThread();

  public JankThread() {
    super("JankThread");
  }

}

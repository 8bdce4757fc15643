/*
 * Single shared LazyHandlerThread named FpsThread, started on demand rather than at construction.
 */
package jank;

import org.jetbrains.annotations.NotNull;

public final class FpsThread extends LazyHandlerThread {
  @NotNull
  public static final FpsThread instance = new FpsThread();

  public FpsThread() {
    super("FpsThread");
  }

}

/*
 * Hands each thread one reusable StringBuilder kept in a ThreadLocal and created with room for 512
 * chars; obtain empties it before returning it.
 */
package app.buffer;

import org.jetbrains.annotations.NotNull;

public final class StringBuilderCache {
  @NotNull
  public static final StringBuilderCache INSTANCE = new StringBuilderCache();

  @NotNull
  public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
    @Override
    public StringBuilder initialValue() {
      return new StringBuilder(512);
    }
  };

  /**
   * Returns this thread's builder, cleared for reuse.
   */
  @NotNull
  public final StringBuilder obtain() {
    var builder = builders.get();
    if (builder == null)
      return new StringBuilder();
    // Resets the length only, so capacity grown by earlier use is kept.
    builder.setLength(0);
    return builder;
  }
}

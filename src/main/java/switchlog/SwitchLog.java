/*
 * Contract for switch config loggers: enabled, verbose and tag-filter queries plus log for a
 * LogMessage. INSTANCE_HOLDER exposes an empty singleton holder.
 */
package switchlog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SwitchLog {
  @NotNull
  InstanceHolder INSTANCE_HOLDER = InstanceHolder.INSTANCE;

  boolean isEnabled();

  @Nullable
  String getTagFilter();

  boolean isVerbose();

  void log(@NotNull LogMessage logBase);

  public static final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
  }
}

/*
 * Switch logger that reports itself as disabled, non-verbose and without a tag filter. It writes
 * the toString of each message passed to log at debug level under the tag "ISwitchStreamLog".
 */
package switchlog;

import com.kwai.robust.PatchProxy;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * description: stream switch logger
 * <p>
 *
 */
public final class StreamLogger implements SwitchLog {
  @Override
  public boolean isEnabled() {
    return false;
  }

  @Nullable
  @Override
  public String getTagFilter() {
    return null;
  }

  @Override
  public boolean isVerbose() {
    return false;
  }

  @Override
  public void log(@NotNull LogMessage logBase) {
    if (PatchProxy.applyVoidOneRefs(logBase, this, StreamLogger.class, "1")) return;
    Intrinsics.checkNotNullParameter(logBase, "logBase");
    // The text comes from the subclass's toString, so its format depends on the LogMessage type
    // passed in.
    Logger2.INSTANCE.logDebug("ISwitchStreamLog", logBase.toString());
  }
}

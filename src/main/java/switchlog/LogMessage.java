/*
 * Base log message holding a tag that the constructor rejects when null; subclasses put getTag()
 * first in their toString.
 */
package switchlog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * description: stream log message
 * <p>
 */
public class LogMessage {

  public LogMessage(@NotNull String tag) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    this.tag = tag;
  }

  @NotNull
  public final String getTag() {
    return tag;
  }

  @NotNull
  public final String tag;
}

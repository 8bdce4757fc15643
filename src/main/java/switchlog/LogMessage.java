package switchlog;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

/**
 * <p>
 * description: stream log message
 * <p>
 */
public class LogMessage {

  /**
   * The tag must not be null. Each subclass here starts its toString output with it.
   */
  public LogMessage(@NotNull String tag) {
    l0_2.p(tag, "tag");
    this.tag = tag;
  }

  @NotNull
  public final String getTag() {
    return tag;
  }

  @NotNull
  public final String tag;
}

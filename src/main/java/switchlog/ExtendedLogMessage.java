/*
 * Log message that carries a priority, a message and a list of detail strings in addition to the
 * tag. toString joins them into one comma-separated line.
 */
package switchlog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>
 * description: StreamLog message extension supports multiple
 * tag , priority, message, content
 * <pre>
 *  ExtendedLogMessage(tag:priority,message,arg1,arg2,arg3)
 * </pre>
 * <p>
 */
public final class ExtendedLogMessage extends LogMessage {

  @Nullable
  public final String priority;
  @Nullable
  public final String message;
  /**
   * Non-null because of the constructor check, though single entries may be null; toString skips
   * those.
   */
  @NotNull
  public final String[] details;

  @NotNull
  @Override
  public String toString() {
    Object result = PatchProxy.apply(this, ExtendedLogMessage.class, "1");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // Priority and message always take a slot, which is empty when null, while a detail adds a
    // slot only when it is non-null. For example, tag "T", null priority, message "m" and details
    // {"a", null, "b"} give "T:,m,a,b".
    StringBuilder builder = new StringBuilder(getTag() + ":").
        append(this.priority == null ? "" : this.priority)
        .append(",")
        .append(this.message != null ? message : "");
    if (this.details != null) {
      for (String detail : this.details) {
        if (detail == null) {
          continue;
        }
        builder.append(",").append(detail);
      }
    }
    String string = builder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "builder.toString()");
    return string;
  }

  public ExtendedLogMessage(@NotNull String tag, @Nullable String priority,
                            @Nullable String message, @NotNull String[] content) {
    super(tag);
    Intrinsics.checkNotNullParameter(tag, "tag");
    // Only tag and content are checked for null; priority and message may be null.
    Intrinsics.checkNotNullParameter(content, "content");
    this.priority = priority;
    this.message = message;
    this.details = content;
  }

  @NotNull
  public static final Companion COMPANION = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}

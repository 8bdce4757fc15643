/*
 * Mutable holder for one detection session: identifiers, a start time and two optional callbacks.
 * JsTraceProvider reads label for its log line and collectCallback to deliver each stack diff.
 */
package krn.jstrace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetectSession {
   @NotNull
   public String traceId;
   @NotNull
   public String name;
   @NotNull
   public String label;
   public long startTime;
   @Nullable
   public ResultCallback collectCallback;
   @Nullable
   public ResultCallback stopCallback;

   @Nullable
   public final ResultCallback getStopCallback() {
      return this.stopCallback;
   }

   @NotNull
   public final String getLabel() {
      return this.label;
   }
}

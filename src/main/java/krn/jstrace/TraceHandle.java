/*
 * Mutable holder for a pending trace request. StopDetectTask reads its callback to report the stop
 * and its payload for the log line.
 */
package krn.jstrace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceHandle {
   @NotNull
   public String key;
   @NotNull
   public String tag;
   @NotNull
   public String payload;
   @Nullable
   public ResultCallback callback;

   @Nullable
   public final ResultCallback getCallback() {
      return this.callback;
   }

   @NotNull
   public final String getPayload() {
      return this.payload;
   }
}

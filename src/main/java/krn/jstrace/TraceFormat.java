/*
 * Static helpers that split a pipe-separated stack string into frame names and format one frame
 * event as a pipe-separated trace line. Each can return a patch hook's result instead.
 */
package krn.jstrace;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class TraceFormat {
   public static final String formatFrame(long timeMillis, String frame, String phase) {
      if (PatchProxy.isSupport(TraceFormat.class)) {
         Object patched = PatchProxy.applyThreeRefs(timeMillis, frame, phase, null, TraceFormat.class, "6");
         if (patched != PatchProxyResult.class) {
            return (String) patched;
         }
      }

      // The time is multiplied by 1,000,000 and then 1 is added, so 5 ms gives 5000001. The phase
      // is the E or B marker passed by the caller.
      return "KdsJsThread|10000001|1|" + (timeMillis * 1000000 + 1L) + "|" + phase + "|999999|" + frame;
   }

   public static final List<String> parseStackFrames(String stacks) {
      Object patched = PatchProxy.applyOneRefs(stacks, null, TraceFormat.class, "5");
      if (patched != PatchProxyResult.class) {
         return (List) patched;
      }

      // Null or empty input gives an empty list. One leading pipe is dropped and the rest is split
      // on every pipe, keeping empty pieces: "|a|b" gives [a, b], and "a||b" gives [a, "", b].
      if (stacks == null || stacks.length() == 0) {
         return CollectionsKt.emptyList();
      } else {
         if (StringsKt.startsWith(stacks, "|", false)) {
            String trimmed = stacks.substring(1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String).substring(startIndex)");
            return StringsKt.split(trimmed, new String[]{"|"}, false, 0);
         } else {
            return StringsKt.split(stacks, new String[]{"|"}, false, 0);
         }
      }
   }
}

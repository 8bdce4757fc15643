/*
 * Builds string keys: a log tag with a fixed prefix and an identifier for each window and process.
 */
package jank;

import android.view.Window;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class JankTagUtils {

  @NotNull
  public static final String jankTag(@NotNull String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      // For the tag "Fps" the result is "KJank-Fps".
      return Intrinsics.stringPlus("KJank-", tag);
  }

  @NotNull
  public static final String windowKey(@NotNull Window window, int pid) {
      Intrinsics.checkNotNullParameter(window, "<this>");
      StringBuilder builder = (new StringBuilder()).append(window);
      char separator = '_';
      // The result is the window's toString(), then an underscore, then the pid, so pid 1234 ends
      // in "_1234".
      builder = builder.append(separator).append(pid);
      return builder.toString();
  }

}

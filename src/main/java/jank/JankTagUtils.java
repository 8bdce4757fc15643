package jank;

import android.view.Window;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

public final class JankTagUtils {

  @NotNull
  public static final String jankTag(@NotNull String tag) {
      l0_2.p(tag, "tag");
      return l0_2.C("KJank-", tag);
  }

  @NotNull
  public static final String windowKey(@NotNull Window window, int pid) {
      l0_2.p(window, "<this>");
      StringBuilder builder = (new StringBuilder()).append(window);
      char separator = '_';
      builder = builder.append(separator).append(pid);
      return builder.toString();
  }

}

/*
 * Shortens a string until its UTF-8 encoding fits maxBytes, treating null as empty and appending
 * "..." only if something was cut. The ellipsis is added after the check, so it is not counted in
 * the budget.
 */
package app.share.forward;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringTruncator {
  // 按字节数截断字符串，发生截断时追加省略号
  @NotNull
  public static final String truncateToBytes(@Nullable String text, int maxBytes) {
    String value;
    Object applyObjectInt = PatchProxy.applyObjectInt(StringTruncator.class, "1", null, text, maxBytes);
    if (applyObjectInt != PatchProxyResult.class) {
      return (String) applyObjectInt;
    }
    if (text == null) {
      value = "";
    } else {
      value = text;
    }
    boolean truncated = false;
    // Each pass keeps characters in the ratio of maxBytes to the current byte count, and repeats
    // because multi-byte characters can still overflow. For example, "中中ab" (8 bytes) at maxBytes
    // 5 keeps 2 chars; "中中" is still 6 bytes, so 1 char remains, giving "中...".
    while (true) {
      Charset charset = Charsets.UTF_8;
      byte[] bytes = value.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      if (bytes.length <= maxBytes) {
        if (!truncated) {
          return value;
        }
        return value + "...";
      }
      int length = (value.length() * maxBytes) / value.getBytes(charset).length;
      if (length < value.length()) {
        value = value.substring(0, length);
        Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
      } else {
        String substring = value.substring(0, value.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        value = substring;
      }
      truncated = true;
    }
  }
}

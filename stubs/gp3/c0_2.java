// Stands in for kotlin.text.StringsKt (__StringsKt part, obfuscated as gp3.c0_2); only the members called.
// The forms ending in (int mask, Object marker) are Kotlin's default-argument bridges: a set mask bit selects the parameter's default.
package gp3;

import java.util.List;
import kotlin.text.StringsKt;

public final class c0_2 {
    private c0_2() {}

    public static boolean V2(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) { return StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase); }
    public static int q3(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask, Object marker) { return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase); }
    public static int r3(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask, Object marker) { return StringsKt.indexOf(s, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase); }
    public static boolean w3(CharSequence s) { return StringsKt.isBlank(s); }
    public static List<String> T4(CharSequence s, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) { return StringsKt.split(s, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit); }
    public static List<String> U4(CharSequence s, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) { return StringsKt.split(s, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit); }
}

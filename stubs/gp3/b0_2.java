// Stands in for kotlin.text.StringsKt (__StringsJVMKt part, obfuscated as gp3.b0_2); only the members called.
// The five- and six-argument forms are Kotlin's default-argument bridges: a set mask bit selects the parameter's default.
package gp3;

import kotlin.text.StringsKt;

public final class b0_2 {
    private b0_2() {}

    public static boolean N1(String s, String suffix, boolean ignoreCase, int mask, Object marker) { return StringsKt.endsWith(s, suffix, (mask & 2) == 0 && ignoreCase); }
    public static boolean O1(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static String l2(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) { return StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase); }
    public static boolean v2(String s, String prefix, boolean ignoreCase, int mask, Object marker) { return StringsKt.startsWith(s, prefix, (mask & 2) == 0 && ignoreCase); }
}

// Stands in for kotlin.text.StringsKt under its obfuscated name text.StringOps; the calls with a
// mask are Kotlin's default-argument forms (a set bit leaves ignoreCase false).
package text;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {}

    public static boolean equals(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean stringEquals(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean stringEqualsWithDefaults(String a, String b, boolean ignoreCase, int mask, Object marker) { return StringsKt.equals(a, b, (mask & 2) == 0 && ignoreCase); }
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) { return StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase); }
    public static boolean endsWith(String s, String suffix, boolean ignoreCase, int mask, Object marker) { return StringsKt.endsWith(s, suffix, (mask & 2) == 0 && ignoreCase); }
}

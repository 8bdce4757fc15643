// Stands in for kotlin.text.StringsKt (obfuscated as gp3.StringsKt); only the members called.
package gp3;

public final class StringsKt {
    private StringsKt() {}

    /** contains with Kotlin's default mask: bit 1 selects ignoreCase = false. */
    public static boolean V2(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) { return kotlin.text.StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase); }
}

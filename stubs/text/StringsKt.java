// Stands in for kotlin.text.StringsKt under its obfuscated name text.StringsKt; the calls with a
// mask are Kotlin's default-argument forms (bit 2: the third value parameter, bit 4: the fourth).
package text;

public final class StringsKt {
    private StringsKt() {}

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) { return kotlin.text.StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase); }
    public static int indexOf(CharSequence s, String str, int startIndex, boolean ignoreCase, int mask, Object marker) { return kotlin.text.StringsKt.indexOf(s, str, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase); }
    public static int indexOfDefault(CharSequence s, String str, int startIndex, boolean ignoreCase, int mask, Object marker) { return indexOf(s, str, startIndex, ignoreCase, mask, marker); }
    public static int lastIndexOf(CharSequence s, String str, int startIndex, boolean ignoreCase, int mask, Object marker) { return kotlin.text.StringsKt.lastIndexOf(s, str, (mask & 2) != 0 ? kotlin.text.StringsKt.getLastIndex(s) : startIndex, (mask & 4) == 0 && ignoreCase); }
    public static boolean isBlank(CharSequence s) { return kotlin.text.StringsKt.isBlank(s); }
}

// Stands in for kotlin.text.StringsKt (__StringNumberConversionsKt part, obfuscated as gp3.a0_2); only the members called.
package gp3;

import kotlin.text.StringsKt;

public final class a0_2 {
    private a0_2() {}

    public static Long d1(String s) { return StringsKt.toLongOrNull(s); }
}

// Stands in for kotlin.jvm.internal.Intrinsics (obfuscated as so3.l0_2).
package so3;

import kotlin.jvm.internal.Intrinsics;

public final class l0_2 {
    private l0_2() {}

    public static void p(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void q(Object value, String name) { Intrinsics.checkParameterIsNotNull(value, name); }
    public static void o(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void h(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void m(Object value) { Intrinsics.checkNotNull(value); }
    public static boolean g(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void S(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static String C(String self, Object other) { return Intrinsics.stringPlus(self, other); }
    public static void L() { Intrinsics.throwNpe(); }
}

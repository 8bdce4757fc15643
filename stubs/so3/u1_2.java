// Stands in for kotlin.jvm.internal.TypeIntrinsics (obfuscated as so3.u1_2).
package so3;

import kotlin.jvm.internal.TypeIntrinsics;

public final class u1_2 {
    private u1_2() {}

    public static Object q(Object obj, int arity) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity); }
    public static java.util.Map k(Object obj) { return TypeIntrinsics.asMutableMap(obj); }
}

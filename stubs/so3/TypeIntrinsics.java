// Stands in for kotlin.jvm.internal.TypeIntrinsics (so3.TypeIntrinsics with obfuscated member names).
package so3;

public final class TypeIntrinsics {
    private TypeIntrinsics() {}

    public static boolean I(Object obj) { return kotlin.jvm.internal.TypeIntrinsics.isMutableMapEntry(obj); }
}

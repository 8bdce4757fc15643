// Stands in for kotlinx.serialization.builtins.BuiltinSerializersKt (obfuscated as pq3.a_2).
package pq3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class a_2 {
    private a_2() {}

    public static <T> KSerializer<T> v(KSerializer<T> serializer) { return BuiltinSerializersKt.getNullable(serializer); }
}

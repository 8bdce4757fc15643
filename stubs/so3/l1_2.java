// Stands in for kotlin.jvm.internal.Reflection (obfuscated as so3.l1_2).
package so3;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class l1_2 {
    private l1_2() {}

    public static KProperty1 k(PropertyReference1 p) { return Reflection.property1(p); }
}

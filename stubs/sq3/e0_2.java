// Stands in for kotlinx.serialization.internal.EnumsKt (obfuscated as sq3.e0_2).
package sq3;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class e0_2 {
    private e0_2() {}

    public static <T extends Enum<T>> KSerializer a(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations, Annotation[] classAnnotations) { return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, classAnnotations); }
    public static <T extends Enum<T>> KSerializer c(String serialName, T[] values) { return EnumsKt.createSimpleEnumSerializer(serialName, values); }
}

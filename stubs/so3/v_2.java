// Stands in for kotlin.jvm.internal.CollectionToArray (obfuscated as so3.v_2).
package so3;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

public final class v_2 {
    private v_2() {}

    public static Object[] a(Collection<?> collection) { return CollectionToArray.toArray(collection); }
    public static Object[] b(Collection<?> collection, Object[] array) { return CollectionToArray.toArray(collection, array); }
}

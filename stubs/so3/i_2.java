// Stands in for kotlin.jvm.internal.ArrayIteratorKt (obfuscated as so3.i_2).
package so3;

import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class i_2 {
    private i_2() {}

    public static <T> Iterator<T> a(T[] array) { return ArrayIteratorKt.iterator(array); }
}

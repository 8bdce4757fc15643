// Stands in for Guava's com.google.common.collect.Collections2 under its obfuscated name ph.j_2.
package ph;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import java.util.Collection;

public final class j_2 {
    private j_2() {}

    public static <E> Collection<E> c(Collection<E> unfiltered, Predicate<? super E> predicate) { return Collections2.filter(unfiltered, predicate); }
}

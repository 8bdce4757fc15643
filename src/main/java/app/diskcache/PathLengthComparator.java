package app.diskcache;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders strings by descending length: second's length is compared before first's.
 */
public final class PathLengthComparator<T> implements Comparator {
    @Override public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Integer.valueOf(((String) second).length()), Integer.valueOf(((String) first).length()));
    }
}

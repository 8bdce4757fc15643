package app.diskcache;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders strings by descending length: t2's length is compared before t's.
 */
public final class PathLengthComparator<T> implements Comparator {
    @Override public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(Integer.valueOf(((String) t2).length()), Integer.valueOf(((String) t).length()));
    }
}

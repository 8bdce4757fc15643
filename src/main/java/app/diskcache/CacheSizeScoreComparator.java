/*
 * Orders score weights by ascending score; getPathConfig uses it to sort a tag's size-limit
 * weights before interpolation.
 */
package app.diskcache;

import java.util.Comparator;

import app.cache.config.CacheScoreWeight;

import kotlin.comparisons.ComparisonsKt;

public final class CacheSizeScoreComparator<T> implements Comparator {
    @Override public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Float.valueOf(((CacheScoreWeight) first).score), Float.valueOf(((CacheScoreWeight) second).score));
    }
}

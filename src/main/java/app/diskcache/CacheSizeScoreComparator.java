package app.diskcache;

import java.util.Comparator;

import app.cache.config.CacheScoreWeight;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders size-limit weights by ascending score before interpolation.
 */
public final class CacheSizeScoreComparator<T> implements Comparator {
    @Override public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(Float.valueOf(((CacheScoreWeight) t).score), Float.valueOf(((CacheScoreWeight) t2).score));
    }
}

/*
 * Orders score weights by ascending score; interpolateFactor uses it to sort the weights it
 * searches for the surrounding bounds.
 */
package app.diskcache;

import java.util.Comparator;

import app.cache.config.CacheScoreWeight;

import kotlin.comparisons.ComparisonsKt;

public final class FactorScoreComparator<T> implements Comparator {
    @Override public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Float.valueOf(((CacheScoreWeight) first).score), Float.valueOf(((CacheScoreWeight) second).score));
    }
}

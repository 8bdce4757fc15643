/*
 * Equality test used by distinctUntilChanged on levels. Two levels count as the same when
 * compareTo returns 0, even if they are different objects.
 */
package app.perf2;

import io.reactivex.functions.BiPredicate;

import perfapi.LowestLevel;

import kotlin.jvm.internal.Intrinsics;

public final class LevelComparator<T1, T2> implements BiPredicate {
    public static final LevelComparator INSTANCE;

    static {
        INSTANCE = new LevelComparator();
    }

    @Override
    public boolean test(Object t1, Object t2) {
        LowestLevel first = (LowestLevel) t1;
        LowestLevel second = (LowestLevel) t2;
        // Null arguments fail here rather than inside compareTo.
        Intrinsics.checkNotNullParameter(first, "t1");
        Intrinsics.checkNotNullParameter(second, "t2");
        return first.compareTo(second) == 0;
    }
}

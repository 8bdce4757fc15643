package app.perf2;

import in3.d_2;

import perfapi.LowestLevel;

import so3.Intrinsics;

public final class LevelComparator<T1, T2> implements d_2 {
    public static final LevelComparator INSTANCE;

    static {
        INSTANCE = new LevelComparator();
    }

    /**
     * Levels count as unchanged when compareTo returns 0, so distinctUntilChanged drops equally
     * ranked repeats.
     */
    @Override
    public boolean a(Object t1, Object t2) {
        LowestLevel first = (LowestLevel) t1;
        LowestLevel second = (LowestLevel) t2;
        Intrinsics.p(first, (String)"t1");
        Intrinsics.p(second, (String)"t2");
        return first.compareTo(second) == 0;
    }
}

// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated as io.reactivex.android.schedulers.a_2); only the members called.
package io.reactivex.android.schedulers;

import io.reactivex.Scheduler;

public final class a_2 {
    private a_2() {}

    public static Scheduler c() { return AndroidSchedulers.mainThread(); }
}

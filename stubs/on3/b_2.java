// Stands in for io.reactivex.schedulers.Schedulers under its obfuscated name on3.b_2 (a: computation, c: io, b: from, e, f: single).
package on3;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Executor;

public final class b_2 {
    private b_2() {}

    public static Scheduler a() { return Schedulers.computation(); }
    public static Scheduler c() { return Schedulers.io(); }
    public static Scheduler e() { return Schedulers.single(); }
    public static Scheduler f() { return Schedulers.single(); }
    public static Scheduler b(Executor executor) { return Schedulers.from(executor); }
}

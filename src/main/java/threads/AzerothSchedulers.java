package threads;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The middleware's threads: background work and the main thread. */
public final class AzerothSchedulers {
    private AzerothSchedulers() {
    }

    public static Scheduler asyncThread() {
        return Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}

package rxutil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** Runs a Single's work off the caller's thread, on the io scheduler. */
public final class SingleUtils {

    private SingleUtils() {
    }

    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io());
    }
}

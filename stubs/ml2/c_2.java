// Stands in for com.trello.rxlifecycle3.RxLifecycle under its obfuscated name ml2.c_2 (c: bindUntilEvent).
package ml2;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import io.reactivex.Observable;

public final class c_2 {
    private c_2() {}

    public static <T, R> LifecycleTransformer<T> c(Observable<R> lifecycle, R event) { return RxLifecycle.bindUntilEvent(lifecycle, event); }
}

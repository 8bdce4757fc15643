/*
 * Singleton RxJava Predicate that passes only ActivityEvent.DESTROY. ShareDispatcher filters an
 * activity's lifecycle stream with it so cleanup runs on destroy.
 */
package app.share.action;

import com.trello.rxlifecycle3.android.ActivityEvent;

public final class DestroyEventFilter implements io.reactivex.functions.Predicate {
    public static final DestroyEventFilter INSTANCE;

    @Override
    public final boolean test(Object o) {
        // The cast throws ClassCastException for anything that is not an ActivityEvent.
        ActivityEvent it = (ActivityEvent) o;
        return it == ActivityEvent.DESTROY;
    }

    static {
        DestroyEventFilter filter = new DestroyEventFilter();
        INSTANCE = filter;
    }
}

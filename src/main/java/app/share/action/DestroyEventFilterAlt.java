/*
 * Singleton RxJava Predicate that lets through only ActivityEvent.DESTROY, using the same test as
 * DestroyEventFilter.
 */
package app.share.action;

import com.trello.rxlifecycle3.android.ActivityEvent;

public final class DestroyEventFilterAlt implements io.reactivex.functions.Predicate {
    public static final DestroyEventFilterAlt INSTANCE;

    @Override
    public final boolean test(Object o) {
        // Non-ActivityEvent input fails the cast with a ClassCastException.
        ActivityEvent it = (ActivityEvent) o;
        return it == ActivityEvent.DESTROY;
    }

    static {
        DestroyEventFilterAlt filter = new DestroyEventFilterAlt();
        INSTANCE = filter;
    }
}

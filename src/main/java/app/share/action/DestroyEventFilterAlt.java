package app.share.action;

import com.trello.rxlifecycle3.android.ActivityEvent;

public final class DestroyEventFilterAlt implements in3.r_2 {
    public static final DestroyEventFilterAlt INSTANCE;

    @Override
    public final boolean test(Object o) {
        ActivityEvent it = (ActivityEvent) o;
        return it == ActivityEvent.DESTROY;
    }

    static {
        DestroyEventFilterAlt filter = new DestroyEventFilterAlt();
        INSTANCE = filter;
    }
}

package app.rx.util;

import android.content.Context;

/** The album library's process-wide state: whether it has been set up, and with which context. */
public final class RxUtil {
    public static final RxUtil INSTANCE = new RxUtil();

    private Context context;

    private RxUtil() {
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

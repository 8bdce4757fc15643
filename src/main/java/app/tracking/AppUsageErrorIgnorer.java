package app.tracking;

import com.kwai.robust.PatchProxy;

// Error handler for the heartbeat stream; errors are ignored.
public final class AppUsageErrorIgnorer<T> implements io.reactivex.functions.Consumer {
    public static final AppUsageErrorIgnorer instance = new AppUsageErrorIgnorer();

    @Override
    public void accept(Object it) {
        // The throwable is handed only to PatchProxy. Nothing is logged or rethrown.
        PatchProxy.applyVoidOneRefs((Throwable) it, this, AppUsageErrorIgnorer.class, "1");
    }
}

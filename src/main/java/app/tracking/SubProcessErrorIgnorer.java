package app.tracking;

import com.kwai.robust.PatchProxy;

// Error handler for the heartbeat stream; errors are ignored.
public final class SubProcessErrorIgnorer<T> implements io.reactivex.functions.Consumer {
    public static final SubProcessErrorIgnorer instance = new SubProcessErrorIgnorer();

    @Override
    public void accept(Object it) {
        // The throwable is passed only to PatchProxy. Nothing is logged or rethrown.
        PatchProxy.applyVoidOneRefs((Throwable) it, this, SubProcessErrorIgnorer.class, "1");
    }
}

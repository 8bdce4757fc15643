/*
 * Takes activity lifecycle events and releases the bound KrnPageHost when the host has no dialog.
 * The event value is not inspected, so any filtering has to happen upstream.
 */
package app.lifecycle;

import com.kwai.robust.PatchProxy;
import com.trello.rxlifecycle3.android.ActivityEvent;

public final class PageReleaseConsumer<T> implements io.reactivex.functions.Consumer {
    public final KrnPageHost target;

    @Override
    public final void accept(Object activityEvent) {
        if (!PatchProxy.applyVoidOneRefs((ActivityEvent) activityEvent, this, PageReleaseConsumer.class, "1")) {
            KrnPageHost host = this.target;
            // With a dialog present, this consumer does nothing.
            if (host.dialog == null) {
                host.release();
            }
        }
    }

    public PageReleaseConsumer(KrnPageHost target) {
        this.target = target;
    }
}

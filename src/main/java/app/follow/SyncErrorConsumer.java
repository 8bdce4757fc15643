/*
 * Error handler for the incremental sync: it only logs the failure message, so a failed sync
 * stores nothing and keeps the old request time for the next attempt.
 */
package app.follow;

import com.kwai.robust.PatchProxy;

import krn.KrnHub;

import io.reactivex.functions.Consumer;

public final class SyncErrorConsumer<T> implements Consumer {
    public static final SyncErrorConsumer<Throwable> INSTANCE = new SyncErrorConsumer<>();

    @Override
    public void accept(final Object obj) {
        Throwable throwable = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(throwable, this, SyncErrorConsumer.class, "1")) {
            return;
        }

        KrnHub.logger().error("KSFollowUsersStorage", "syncDataIncrement error" + throwable.getMessage());

    }
}

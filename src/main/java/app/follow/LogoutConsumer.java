/*
 * On logout, cancels any pending incremental and full sync, clears the owner id and empties
 * pendingUsers, so later tasks find a null owner and do nothing.
 */
package app.follow;

import event.LogoutEvent;

import com.kwai.robust.PatchProxy;

import krn.KrnHub;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public final class LogoutConsumer<T> implements Consumer {
    public static final LogoutConsumer<LogoutEvent> INSTANCE = new LogoutConsumer<>();

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((LogoutEvent) obj, this, LogoutConsumer.class, "1")) {
            FollowUsersStorage.FollowStorageCompanion companion = FollowUsersStorage.companion;
            // Locks the companion, the same monitor used by refreshCurrentUserId and init, so a
            // login refresh cannot interleave with this clearing.
            synchronized (companion) {
                if (!PatchProxy.applyVoid(companion, FollowUsersStorage.FollowStorageCompanion.class, "9")) {
                    KrnHub.logger().info("KSFollowUsersStorage", "release loginOut");
                    Disposable disposable = FollowUsersStorage.incrementSyncDisposable;
                    if (disposable != null) {
                        // Disposing stops a delayed sync response from reaching SyncDataConsumer
                        // and writing rows after logout.
                        disposable.dispose();
                    }
                    Disposable disposable2 = FollowUsersStorage.fullSyncDisposable;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                    FollowUsersStorage.currentUserId = null;
                    FollowUsersStorage.pendingUsers.clear();
                }
            }
        }
    }
}

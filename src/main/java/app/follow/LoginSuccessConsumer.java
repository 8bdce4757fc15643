/*
 * On each login event, records the new owner id and then starts an immediate incremental sync; the
 * order matters because the synced rows are stamped with currentUserId.
 */
package app.follow;

import login.LoginEvent;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer<T> implements Consumer {
    public static final LoginSuccessConsumer<LoginEvent> INSTANCE = new LoginSuccessConsumer<>();

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((LoginEvent) obj, this, LoginSuccessConsumer.class, "1")) {
            FollowUsersStorage.FollowStorageCompanion companion = FollowUsersStorage.companion;
            companion.refreshCurrentUserId();
            companion.syncDataIncrement(0L);
        }
    }
}

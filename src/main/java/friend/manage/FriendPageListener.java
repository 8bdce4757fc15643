/*
 * Callbacks from a friend page: shown, batch done, and requests accepted or rejected, with the
 * users chosen by a Predicate<User>.
 */
package friend.manage;

import com.kwai.framework.model.user.User;

import com.google.common.base.Predicate;

import org.jetbrains.annotations.NotNull;

public interface FriendPageListener {

    void onBatchDone();

    void onFriendPageShown();

    void onRequestAccepted(@NotNull Predicate<User> user);

    void onRequestRejected(@NotNull Predicate<User> user);
}

/*
 * Callbacks for list clearing, refresh completion, and follower or following changes, with
 * affected users selected by a Predicate<User>.
 */
package friend.manage;

import com.kwai.framework.model.user.User;

import com.google.common.base.Predicate;

import org.jetbrains.annotations.NotNull;

public interface FriendRequestListener {

    void onListCleared();

    void onFollowerAdded(@NotNull Predicate<User> user);

    void onFollowingChanged(@NotNull Predicate<User> user);

    void onRefreshFinished();
}

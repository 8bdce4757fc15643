package friend.manage;

import com.kwai.framework.model.user.User;

import nh.t_2;

import org.jetbrains.annotations.NotNull;

/**
 * The two user callbacks receive wrapped values declared non-null.
 */
public interface FriendRequestListener {

    void onListCleared();

    void onFollowerAdded(@NotNull t_2<User> user);

    void onFollowingChanged(@NotNull t_2<User> user);

    void onRefreshFinished();
}

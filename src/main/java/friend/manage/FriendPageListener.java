package friend.manage;

import com.kwai.framework.model.user.User;

import nh.t_2;

import org.jetbrains.annotations.NotNull;

/**
 * Accept and reject callbacks receive wrapped values declared non-null.
 */
public interface FriendPageListener {

    void onBatchDone();

    void onFriendPageShown();

    void onRequestAccepted(@NotNull t_2<User> user);

    void onRequestRejected(@NotNull t_2<User> user);
}

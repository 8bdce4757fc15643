/*
 * Callbacks for one user being followed or unfollowed, plus a general follow-update signal.
 */
package friend.manage;

import com.kwai.framework.model.user.User;

import org.jetbrains.annotations.NotNull;

public interface UserFollowListener {

    void onUserFollowed(@NotNull User user);

    void onUserUnfollowed(@NotNull User user);

    void onFollowUpdated();
}

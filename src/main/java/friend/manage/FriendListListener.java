/*
 * Callbacks for a friend list that was fully refreshed or had one user added or removed.
 */
package friend.manage;

import com.kwai.framework.model.user.User;

import org.jetbrains.annotations.NotNull;

public interface FriendListListener {

    void onFriendsRefreshed();

    void onFriendAdded(@NotNull User user);

    void onFriendRemoved(@NotNull User user);
}

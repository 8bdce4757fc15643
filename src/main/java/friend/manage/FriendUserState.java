package friend.manage;

import com.kwai.framework.model.user.User;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of a user at a list position; userId and following are copied at construction, so later
 * changes to the user are not reflected.
 */
public final class FriendUserState {

    @NotNull
    @f_2
    public final User user;

    @NotNull
    @f_2
    public String userId;

    @f_2
    public final int position;

    @f_2
    public boolean following;

    public FriendUserState(
            int position,
            @NotNull User mUser
    ) {
        Intrinsics.checkNotNullParameter(mUser, "mUser");
        this.position = position;
        this.user = mUser;
        String mId = mUser.mId;
        Intrinsics.checkNotNullExpressionValue(mId, "mId");
        this.userId = mId;
        this.following = mUser.isFollowingOrFollowRequesting();
    }
}

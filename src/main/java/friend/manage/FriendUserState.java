/*
 * Pairs a User with a list position and copies the user's id and follow flag when it is built.
 * Later changes to the User therefore do not show up in userId or following, while user and
 * position stay fixed.
 */
package friend.manage;

import com.kwai.framework.model.user.User;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class FriendUserState {

    @NotNull
    @JvmField
    public final User user;

    @NotNull
    @JvmField
    public String userId;

    @JvmField
    public final int position;

    @JvmField
    public boolean following;

    public FriendUserState(
            int position,
            @NotNull User mUser
    ) {
        // Throws if the user is null or its mId is null, so userId is never null.
        Intrinsics.checkNotNullParameter(mUser, "mUser");
        this.position = position;
        this.user = mUser;
        String mId = mUser.mId;
        Intrinsics.checkNotNullExpressionValue(mId, "mId");
        this.userId = mId;
        this.following = mUser.isFollowingOrFollowRequesting();
    }
}

package events;

import com.kwai.framework.model.user.User;

/** Posted on the RxBus when the current user follows (isFollowing) or unfollows a user. */
public class PageDurationCalculator {
    public final User targetUser;
    public final String mUserId;
    public final boolean isFollowing;
    /** Set when the local follow list is not to be synced for this change. */
    public boolean skipSync;

    public PageDurationCalculator(User targetUser, boolean isFollowing) {
        this.targetUser = targetUser;
        this.mUserId = targetUser.getId();
        this.isFollowing = isFollowing;
    }
}

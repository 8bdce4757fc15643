/*
 * Worker-thread job that applies one follow-status change to the current owner's table. A follow
 * inserts a row built from the target user and then starts an incremental sync whose response
 * arrives two seconds later; an unfollow deletes the matching row. Without a logged-in owner
 * nothing happens.
 */
package app.follow;

import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;

import events.PageDurationCalculator;

import followdb.FollowUserDao;
import followdb.FollowUserEntity;

import krn.KrnHub;

public final class UserFollowChangeTask implements Runnable {
    public final PageDurationCalculator event;

    public UserFollowChangeTask(PageDurationCalculator event) {
        this.event = event;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, UserFollowChangeTask.class, "1")) {
            return;
        }
        String ownerId = FollowUsersStorage.currentUserId;
        if (ownerId != null) {
            PageDurationCalculator followEvent = this.event;
            if (followEvent.isFollowing) {
                KrnHub.logger().info("KSFollowUsersStorage", "onUserFollowStatusChange : insertUser = " + followEvent.mUserId);
                FollowUserDao dao = FollowUsersStorage.database.followUserDao();
                FollowUsersStorage.FollowStorageCompanion companion = FollowUsersStorage.companion;
                User t = followEvent.targetUser;
                // A follow needs the whole targetUser, while an unfollow needs only mUserId.
                dao.insert(companion.toEntity(t));
                // The delayed sync pulls the server's view of the change, and the 2000 ms holds
                // back delivery of its response.
                companion.syncDataIncrement(2000L);
            } else {
                KrnHub.logger().info("KSFollowUsersStorage", "onUserFollowStatusChange : deleteUser = " + followEvent.mUserId);
                FollowUserDao dao = FollowUsersStorage.database.followUserDao();
                String targetId = followEvent.mUserId;
                // A missing row means there is nothing to delete.
                FollowUserEntity entity = dao.find(ownerId, targetId);
                if (entity != null) {
                    FollowUsersStorage.database.followUserDao().delete(entity);
                }
            }
        }
    }
}

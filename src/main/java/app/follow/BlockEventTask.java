/*
 * Worker-thread job that removes a blocked user from the current owner's followed-user table. It
 * reads the owner id from FollowUsersStorage and does nothing when no one is logged in or when no
 * row exists for that owner and user.
 */
package app.follow;

import com.kwai.robust.PatchProxy;

import events.KdsLogger;

import followdb.FollowUserDao;
import followdb.FollowUserEntity;

import krn.KrnHub;

public final class BlockEventTask implements Runnable {
    public final KdsLogger event;

    public BlockEventTask(KdsLogger event) {
        this.event = event;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, BlockEventTask.class, "1")) {
            return;
        }
        String ownerId = FollowUsersStorage.currentUserId;
        if (ownerId != null) {
            KdsLogger blockEvent = this.event;
            KrnHub.logger().info("KSFollowUsersStorage", "blockEvent : deleteUser =" + blockEvent.user.getId());
            FollowUserDao dao = FollowUsersStorage.database.followUserDao();
            // The lookup is keyed by both owner and target id, so only the current owner's row is
            // deleted.
            FollowUserEntity entity = dao.find(ownerId, blockEvent.user.getId());
            if (entity != null) {
                FollowUsersStorage.database.followUserDao().delete(entity);
            }
        }
    }
}

/*
 * Worker-thread job that rewrites the stored remark of one followed user for the current owner,
 * along with its pinyin and jianpin forms, then saves the row. With no owner or no matching row,
 * nothing changes.
 */
package app.follow;

import com.kwai.robust.PatchProxy;

import followdb.FollowUserEntity;

import krn.KrnHub;

import kotlin.text.StringsKt;

import utils.MonitorManager;

public final class UserRemarkTask implements Runnable {
    public final String userId;
    public final String remark;

    public UserRemarkTask(String userId, String remark) {
        this.userId = userId;
        this.remark = remark;
    }


    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, UserRemarkTask.class, "1")) {
            return;
        }
        String ownerId = FollowUsersStorage.currentUserId;
        if (ownerId != null) {
            String targetId = userId;
            String alias = remark;
            FollowUserEntity entity = FollowUsersStorage.database.followUserDao().find(ownerId, targetId);
            if (entity != null) {
                // Literal "null" text is dropped from the remark; for example, the alias "nullBob"
                // is stored as "Bob", and toPinyin strips the same text from the pinyin.
                entity.remark = StringsKt.replace(alias, "null", "", false);
                entity.remarkPinyin = FollowUsersStorage.companion.toPinyin(alias);
                entity.remarkJianPin = MonitorManager.fullJianPin(alias);
                FollowUsersStorage.database.followUserDao().update(entity);
                KrnHub.logger().info("KSFollowUsersStorage", "updateUserRemark : userId = " + targetId + "\uff0calias = " + alias + "  ");
            }
        }
    }
}

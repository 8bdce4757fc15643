/*
 * Receives remark changes and queues a UserRemarkTask with the user id and the new alias on the
 * worker scheduler, where the stored remark and its pinyin forms are rewritten.
 */
package app.follow;

import com.kwai.robust.PatchProxy;

import remark.PageMetrics;

import route.RouteDefinition;

public final class RemarkChangeListener implements PageMetrics.RemarkListener {

    public static final RemarkChangeListener INSTANCE = new RemarkChangeListener();


    @Override
    public final void onRemarkChanged(String userId, String alias) {
        if (!PatchProxy.applyVoidTwoRefs(userId, alias, this, RemarkChangeListener.class, "1")) {
            FollowUsersStorage.FollowStorageCompanion KSFollowUsersStorage = FollowUsersStorage.companion;
            // A second PatchProxy check, on the companion, can also skip the queuing.
            if (!PatchProxy.applyVoidTwoRefs(userId, alias, KSFollowUsersStorage, FollowUsersStorage.FollowStorageCompanion.class, "18")) {
                RouteDefinition.workerScheduler.scheduleDirect(new UserRemarkTask(userId, alias));
            }
        }
    }
}

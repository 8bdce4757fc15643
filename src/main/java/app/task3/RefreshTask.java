/*
 * A Runnable that checks the given FriendManager and, only when managing friends is enabled,
 * refreshes the report's primary holder and resets its secondary one.
 */
package app.task3;

import com.kwai.robust.PatchProxy;

import friend.manage.FriendManager;

public final class RefreshTask implements Runnable {
    public final FriendManager refresher;
    public final KrnPageLoadTimeReport stateHolder;

    public RefreshTask(FriendManager refresher, KrnPageLoadTimeReport stateHolder) {
        this.refresher = refresher;
        this.stateHolder = stateHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // When the patch hook reports the call as handled, the method returns at once, and neither
        // refresh nor reset runs.
        if (PatchProxy.applyVoid(this, RefreshTask.class, "1")) {
            return;
        }
        FriendManager friendManager = this.refresher;
        KrnPageLoadTimeReport krnPageLoadTimeReport = this.stateHolder;
        if (friendManager.isManageFriendsEnabled()) {
            krnPageLoadTimeReport.primary.refresh();
            krnPageLoadTimeReport.secondary.reset();
        }
    }
}

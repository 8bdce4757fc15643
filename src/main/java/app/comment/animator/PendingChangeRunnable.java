/*
 * Runs one batch of queued change animations for CommentItemAnimator. It passes each ChangeInfo to
 * animateChangeImpl, then empties the batch and removes it from the owner's mChangesList.
 */
package app.comment.animator;

import com.kwai.robust.PatchProxy;

import logging.DeviceInfoUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PendingChangeRunnable implements Runnable {
    public final ArrayList<BaseCommentItemAnimator.ChangeInfo> pendingList;
    public final CommentItemAnimator owner;

    public PendingChangeRunnable(ArrayList<BaseCommentItemAnimator.ChangeInfo> changes, CommentItemAnimator owner) {
        this.pendingList = changes;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PendingChangeRunnable.class, "1")) {
            return;
        }
        DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called change run");
        for (Object next : this.pendingList) {
            Object change = next;
            // Each entry must be non-null; a null one throws before animateChangeImpl is called.
            Intrinsics.checkNotNullExpressionValue(change, "next(...)");
            BaseCommentItemAnimator.ChangeInfo changeInfo = (BaseCommentItemAnimator.ChangeInfo) change;
            this.owner.animateChangeImpl(changeInfo);
        }
        // Once every change has started, the batch is no longer waiting, so it is cleared and
        // taken off the owner's list.
        this.pendingList.clear();
        this.owner.mChangesList.remove(this.pendingList);
    }
}

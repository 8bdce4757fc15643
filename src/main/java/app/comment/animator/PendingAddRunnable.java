/*
 * Runs one batch of queued additions for CommentItemAnimator. It starts the add animation of each
 * holder, then empties the batch and removes it from the owner's mAdditionsList.
 */
package app.comment.animator;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

import logging.DeviceInfoUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PendingAddRunnable implements Runnable {
    public final ArrayList<RecyclerView.ViewHolder> pendingList;
    public final CommentItemAnimator owner;

    public PendingAddRunnable(ArrayList<RecyclerView.ViewHolder> pendingList, CommentItemAnimator owner) {
        this.pendingList = pendingList;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PendingAddRunnable.class, "1")) {
            return;
        }
        DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called add run");
        for (Object next : this.pendingList) {
            Object holder = next;
            // A null entry throws here instead of reaching animateAddImpl.
            Intrinsics.checkNotNullExpressionValue(holder, "next(...)");
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
            this.owner.animateAddImpl(viewHolder);
        }
        // Every holder now has its animation, so the batch is emptied and dropped from the owner's
        // list of waiting batches.
        this.pendingList.clear();
        this.owner.mAdditionsList.remove(this.pendingList);
    }

}

/*
 * Runs one batch of queued moves for CommentItemAnimator. For each MoveInfo it starts a move
 * animation from its from coordinates to its to coordinates, then empties the batch and removes it
 * from the owner's mMovesList.
 */
package app.comment.animator;

import com.kwai.robust.PatchProxy;

import logging.DeviceInfoUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PendingMoveRunnable implements Runnable {
    public final ArrayList<BaseCommentItemAnimator.MoveInfo> pendingList;
    public final CommentItemAnimator owner;

    public PendingMoveRunnable(ArrayList<BaseCommentItemAnimator.MoveInfo> moves, CommentItemAnimator owner) {
        this.pendingList = moves;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PendingMoveRunnable.class, "1")) {
            return;
        }
        DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called move run");
        for (Object next : this.pendingList) {
            Object moveInfo = next;
            Intrinsics.checkNotNullExpressionValue(moveInfo, "next(...)");
            BaseCommentItemAnimator.MoveInfo move = (BaseCommentItemAnimator.MoveInfo) moveInfo;
            // Each MoveInfo carries its own holder and both positions, so the moves in one batch
            // animate independently.
            this.owner.animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY);
        }
        // The batch is cleared and unregistered only after every move has started.
        this.pendingList.clear();
        this.owner.mMovesList.remove(this.pendingList);
    }
}

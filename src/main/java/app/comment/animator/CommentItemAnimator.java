/*
 * Runs a comment list's queued item animations in batches and reports when they finish.
 * runPendingAnimations2 starts removals at once. It moves the pending moves, changes and additions
 * into batch lists held by the base class, and PendingMoveRunnable, PendingChangeRunnable and
 * PendingAddRunnable run those batches. The animation listeners call dispatchFinishedWhenDone,
 * which here also fires the onAllDone callback.
 */
package app.comment.animator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommentItemAnimator extends BaseCommentItemAnimator {
    @NotNull
    public static final Companion companion = new Companion(null);
    @Nullable
    public Function0<Unit> onAllDone;

    @Override
    public void dispatchFinishedWhenDone() {
        if (PatchProxy.applyVoid(this, CommentItemAnimator.class, "2")) {
            return;
        }
        DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "dispatchFinishedWhenDone");
        super.dispatchFinishedWhenDone();
        // Read once into a local so that the null check and the call see the same value.
        Function0<Unit> callback = this.onAllDone;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void runPendingAnimations2() {
        if (PatchProxy.applyVoid(this, CommentItemAnimator.class, "1")) {
            return;
        }
        // The four flags are read before any list is cleared. Removals are cleared first, and the
        // later steps still need to know whether removals existed.
        boolean hasRemovals = !this.mPendingRemovals.isEmpty();
        boolean hasMoves = !this.mPendingMoves.isEmpty();
        boolean hasChanges = !this.mPendingChanges.isEmpty();
        boolean hasAdditions = !this.mPendingAdditions.isEmpty();
        if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
            for (var pendingRemoval : this.mPendingRemovals) {
                DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called remove");
                RecyclerView.ViewHolder holder = pendingRemoval;
                this.animateRemoveImpl(holder);
            }
            this.mPendingRemovals.clear();
            Runnable runnable;
            if (hasMoves) {
                DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called move");
                // The moves are copied into a new batch and registered in mMovesList. The pending
                // list can then be emptied for new requests while this batch waits to run.
                ArrayList moves = new ArrayList();
                moves.addAll(this.mPendingMoves);
                mMovesList.add(moves);
                this.mPendingMoves.clear();
                runnable = new PendingMoveRunnable(moves, this);
                // While removals run, moves are posted after mMoveDelay on the first holder's
                // view, which only schedules the runnable. Without removals, they start at once.
                if (hasRemovals) {
                    Object firstHolder = ((BaseCommentItemAnimator.MoveInfo) moves.get(0)).holder;
                    View itemView = ((RecyclerView.ViewHolder) firstHolder).itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    ViewCompat.postOnAnimationDelayed(itemView, runnable, mMoveDelay);
                } else {
                    runnable.run();
                }
            }
            if (hasChanges) {
                DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called change");
                ArrayList changes = new ArrayList();
                changes.addAll(this.mPendingChanges);
                mChangesList.add(changes);
                this.mPendingChanges.clear();
                runnable = new PendingChangeRunnable(changes, this);
                // Changes wait getAnimationDelay() only when removals exist. They do not wait for
                // the moves above.
                if (hasRemovals) {
                    View itemView = ((BaseCommentItemAnimator.ChangeInfo) changes.get(0)).oldHolder.itemView;
                    ViewCompat.postOnAnimationDelayed(itemView, runnable, getAnimationDelay());
                } else {
                    runnable.run();
                }
            }
            if (hasAdditions) {
                DeviceInfoUtils.getInstance().logInfo("CommentItemAnimator", "runPendingAnimations() called add");
                ArrayList additions = new ArrayList();
                additions.addAll(this.mPendingAdditions);
                mAdditionsList.add(additions);
                this.mPendingAdditions.clear();
                runnable = new PendingAddRunnable(additions, this);
                // Additions also wait only on removals, with the same delay as changes. With no
                // removals, moves, changes and additions all start in this call.
                if (hasRemovals) {
                    View itemView = ((RecyclerView.ViewHolder) additions.get(0)).itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    ViewCompat.postOnAnimationDelayed(itemView, runnable, getAnimationDelay());
                } else {
                    runnable.run();
                }
            }
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull List<Object> payloads) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(viewHolder, payloads, this, CommentItemAnimator.class, "3");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (boolean) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Returning true tells RecyclerView to keep the same holder for an updated item. Changes
        // then animate on one view instead of between an old holder and a new one.
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

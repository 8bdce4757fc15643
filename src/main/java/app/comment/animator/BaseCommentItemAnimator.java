/*
 * Queues RecyclerView item animations and either ends them early or lets a subclass start them.
 * Each animate* call first ends any earlier animation of the same holder, presets the view (alpha
 * 0 for additions, a negative translation so moves and changes start where the view was drawn),
 * and adds the work to a pending list. animateAddImpl and animateRemoveImpl run the fades and
 * record the holder in mAddAnimations or mRemoveAnimations while they run. endAnimation and
 * endAnimations snap views to their final alpha and translation, report each finish through the
 * dispatch* calls, and empty the queues that isRunning checks.
 */
package app.comment.animator;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import recycler.animator.BaseRecyclerItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator for the comment list: removals fade out, additions fade in, moves and changes
 * translate (through BaseRecyclerItemAnimator). Pending work is queued by the animate* calls; the subclass decides in
 * runPendingAnimations2 how the queued batches start. Running batches stay in the *List fields
 * until their runnable has started them.
 */
public abstract class BaseCommentItemAnimator extends BaseRecyclerItemAnimator {

    /**
     * Queued by the animate* calls and waiting for runPendingAnimations2; endAnimation and
     * endAnimations drain these with an immediate finish instead of an animation.
     */
    public final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> mPendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * Batches taken from the pending lists but not yet started; endAnimation removes a holder from
     * every batch and drops a batch once it is empty, so isRunning stops counting it.
     */
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<>();
    public final ArrayList<ArrayList<MoveInfo>> mMovesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<>();

    /**
     * Holders whose fade is running; filled just before the animator starts, read by isRunning and
     * cancelled by endAnimations.
     */
    public final ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();

    /** How long moves wait when removals run first. */
    public long mMoveDelay = getRemoveDuration();

    /** Starts the queued removals, moves, changes and additions. */
    public abstract void runPendingAnimations2();

    @Override
    public void runPendingAnimations() {
        runPendingAnimations2();
    }

    /** How long changes and additions wait when removals run first. */
    public long getAnimationDelay() {
        // Reads the remove duration at each call, unlike mMoveDelay, which keeps the value read
        // when the object was built.
        return getRemoveDuration();
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ends any running or queued animation of this holder first, so it sits in only one queue
        // at a time and starts from a settled state.
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Hidden until animateAddImpl fades it to alpha 1; endAnimation and endAnimations set it
        // back to 1 if the fade never runs.
        holder.itemView.setAlpha(0f);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is added before endAnimation, which may reset it, so a view
        // caught mid-move starts from where it is drawn. Example: fromY 100 with translationY -20
        // gives fromY 80; with toY 200 the delta is 120 and the view is shifted by -120, so after
        // layout places it at 200 it still appears at 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance to travel the move is reported finished at once and is not queued,
        // which the false return marks.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is only a change of position.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // The old view's translation and alpha are read before endAnimation and written back after
        // it, so the change continues from how the old view currently looks instead of from a
        // reset state.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        endAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        // newHolder may be null; then only the old holder is tracked in the ChangeInfo.
        if (newHolder != null) {
            endAnimation(newHolder);
            // The new view is placed over the old one. Example: fromX 0, toX 50 and an old
            // translationX of 10 give -(50 - 0 - 10) = -40, so the new view, laid out at 50, is
            // drawn at 10 where the old one shows, and it starts invisible.
            newHolder.itemView.setTranslationX(-(int) (toX - fromX - translationX));
            newHolder.itemView.setTranslationY(-(int) (toY - fromY - translationY));
            newHolder.itemView.setAlpha(0f);
        }
        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        // Recorded before start so isRunning reports the fade for as long as it runs.
        mRemoveAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0f)
                .setListener(new RemoveAnimatorListener(this, holder, animation, view, mRemoveAnimations)).start();
    }

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        mAddAnimations.add(holder);
        animation.alpha(1f).setDuration(getAddDuration())
                .setListener(new AddAnimatorListener(this, holder, view, animation, mAddAnimations)).start();
    }

    public void onAddFinished(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
    }

    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Stops the view's property animation first, so it no longer drives the view once the view
        // is reset below.
        view.animate().cancel();
        // Walks backwards so that removing by index does not skip the next entry; every pending
        // move of this holder is finished with its view reset.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            if (mPendingMoves.get(i).holder == holder) {
                resetView(view);
                dispatchMoveFinished(holder);
                mPendingMoves.remove(i);
            }
        }
        endChangeAnimation(mPendingChanges, holder);
        // A queued removal never ran, so the view is made fully visible again and reported
        // removed.
        if (mPendingRemovals.remove(holder)) {
            view.setAlpha(1f);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            view.setAlpha(1f);
            dispatchAddFinished(holder);
        }
        // Running batches are searched after the pending lists; a batch that this holder leaves
        // empty is dropped.
        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = mChangesList.get(i);
            endChangeAnimation(changes, holder);
            if (changes.isEmpty()) {
                mChangesList.remove(i);
            }
        }
        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = mMovesList.get(i);
            // Only the first match in each batch is finished, then the search goes on to the next
            // batch.
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (moves.get(j).holder == holder) {
                    resetView(view);
                    dispatchMoveFinished(holder);
                    moves.remove(j);
                    break;
                }
            }
            if (moves.isEmpty()) {
                mMovesList.remove(i);
            }
        }
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = mAdditionsList.get(i);
            if (additions.remove(holder)) {
                view.setAlpha(1f);
                dispatchAddFinished(holder);
                if (additions.isEmpty()) {
                    mAdditionsList.remove(i);
                }
            }
        }
        dispatchFinishedWhenDone();
    }

    /**
     * A ChangeInfo pairs two holders, so only the matching side is finished and cleared, and the
     * entry leaves the list once both sides are null; dispatchChangeFinished gets true for the old
     * holder and false for the new one.
     */
    private void endChangeAnimation(List<ChangeInfo> changes, RecyclerView.ViewHolder holder) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = changes.get(i);
            boolean oldItem = changeInfo.oldHolder == holder;
            if (oldItem || changeInfo.newHolder == holder) {
                resetView(holder.itemView);
                dispatchChangeFinished(holder, oldItem);
                if (oldItem) {
                    changeInfo.oldHolder = null;
                } else {
                    changeInfo.newHolder = null;
                }
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    changes.remove(i);
                }
            }
        }
    }

    private static void resetView(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public boolean isRunning() {
        // moveAnimations and changeAnimations belong to the base class; any non-empty list,
        // pending or running, counts as running.
        return !mPendingAdditions.isEmpty() || !mPendingChanges.isEmpty() || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !mRemoveAnimations.isEmpty()
                || !mAddAnimations.isEmpty() || !changeAnimations.isEmpty() || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty() || !mChangesList.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Pending work is finished in place first: moves snap back to zero translation, removals
        // that never ran are only reported, and additions are made visible.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo item = mPendingMoves.remove(i);
            resetView(item.holder.itemView);
            dispatchMoveFinished(item.holder);
        }
        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(mPendingRemovals.remove(i));
        }
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingAdditions.remove(i);
            item.itemView.setAlpha(1f);
            dispatchAddFinished(item);
        }
        for (ChangeInfo changeInfo : new ArrayList<>(mPendingChanges)) {
            endChangeInfo(changeInfo);
        }
        mPendingChanges.clear();
        // With nothing started or running this returns early, and dispatchAnimationsFinished is
        // not called.
        if (!isRunning()) {
            return;
        }
        // Each outer list is copied before the walk, so the outer loop is unaffected if a callback
        // reached from dispatch* changes that list.
        for (ArrayList<MoveInfo> moves : new ArrayList<>(mMovesList)) {
            for (MoveInfo moveInfo : moves) {
                resetView(moveInfo.holder.itemView);
                dispatchMoveFinished(moveInfo.holder);
            }
        }
        mMovesList.clear();
        for (ArrayList<RecyclerView.ViewHolder> additions : new ArrayList<>(mAdditionsList)) {
            for (RecyclerView.ViewHolder item : additions) {
                item.itemView.setAlpha(1f);
                dispatchAddFinished(item);
            }
        }
        mAdditionsList.clear();
        for (ArrayList<ChangeInfo> changes : new ArrayList<>(mChangesList)) {
            for (ChangeInfo changeInfo : changes) {
                endChangeInfo(changeInfo);
            }
        }
        mChangesList.clear();
        // Running fades and translations are cancelled last, after every queued item has been
        // reported finished.
        cancelAll(mRemoveAnimations);
        cancelAll(moveAnimations);
        cancelAll(mAddAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    private void endChangeInfo(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            resetView(changeInfo.oldHolder.itemView);
            dispatchChangeFinished(changeInfo.oldHolder, true);
        }
        if (changeInfo.newHolder != null) {
            resetView(changeInfo.newHolder.itemView);
            dispatchChangeFinished(changeInfo.newHolder, false);
        }
    }

    /**
     * Walks from the end, so an entry leaving the list while its animation is cancelled does not
     * shift the ones still to visit.
     */
    private static void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }
}

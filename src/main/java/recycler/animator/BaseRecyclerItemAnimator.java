/*
 * Move and change animations run on each view's ViewPropertyAnimator, and each holder is added to
 * its running list just before start, so the list shows what is still in flight until that
 * holder's listener ends it. Whether anything runs is judged by isRunning, which the subclass
 * supplies.
 */
package recycler.animator;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Item animator base for moves and changes: moves translate back to zero, changes cross-fade the
 * old holder out and the new one in. Running holders stay in moveAnimations / changeAnimations
 * until their listener (MoveAnimatorListener, ChangeOld/ChangeNewAnimatorListener) reports them
 * finished.
 */
public abstract class BaseRecyclerItemAnimator extends SimpleItemAnimator {

    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    /**
     * Each axis whose position changed animates its translation back to zero, so a view offset to
     * its old place slides to the new one. Moving from y=100 to y=40 gives deltaY=-60, while an
     * unchanged x is left alone.
     */
    public void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0f);
        }
        if (deltaY != 0) {
            view.animate().translationY(0f);
        }
        ViewPropertyAnimator animation = view.animate();
        // The holder is listed before start, so it already counts as running when the animation
        // begins.
        moveAnimations.add(holder);
        animation.setDuration(getMoveDuration())
                .setListener(new MoveAnimatorListener(this, holder, deltaX, view, deltaY, animation)).start();
    }

    /**
     * The old view slides by the position difference while fading to 0, and the new view returns
     * to zero translation while fading to 1. With fromX=0 and toX=20, the old view moves 20 px
     * right as it fades. Either holder may be null: a null old view skips its half, and the new
     * half's listener then gets the new view in its place.
     */
    public void animateChangeImpl(ChangeInfo changeInfo) {
        RecyclerView.ViewHolder holder = changeInfo.oldHolder;
        View view = holder == null ? null : holder.itemView;
        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        if (view != null) {
            ViewPropertyAnimator animation = view.animate().setDuration(getChangeDuration());
            changeAnimations.add(holder);
            animation.translationX(changeInfo.toX - changeInfo.fromX)
                    .translationY(changeInfo.toY - changeInfo.fromY)
                    .alpha(0f).setListener(new ChangeOldAnimatorListener(this, changeInfo, animation, view)).start();
        }
        if (newView != null) {
            ViewPropertyAnimator animation = newView.animate();
            changeAnimations.add(newHolder);
            animation.translationX(0f).translationY(0f).setDuration(getChangeDuration())
                    .alpha(1f).setListener(new ChangeNewAnimatorListener(this, changeInfo, animation, view != null ? view : newView, newView)).start();
        }
    }

    /** Drops any legacy view animation left on a view whose item animation has ended. */
    public void clearAnimatedView(View view) {
        view.clearAnimation();
    }

    /** Tells the RecyclerView that all animations are over once nothing runs or waits. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}

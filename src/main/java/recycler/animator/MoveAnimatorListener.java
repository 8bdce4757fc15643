/*
 * Finishes the move animation of one RecyclerView item for BaseRecyclerItemAnimator. On cancel it
 * puts each moved axis back to zero translation. On end it detaches from the animator, reports the
 * move finished for the holder, removes the holder from the owner's moveAnimations, and asks the
 * owner to finish if nothing else is running.
 */
package recycler.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import java.util.Objects;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final BaseRecyclerItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final int deltaY;
    public final View itemView;

    /**
     * The argument order differs from the field order: deltaX comes before itemView and deltaY
     * after it, so callers must pass them in that order.
     */
    public MoveAnimatorListener(BaseRecyclerItemAnimator owner, RecyclerView.ViewHolder holder, int deltaX, View itemView, int deltaY, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.deltaX = deltaX;
        this.itemView = itemView;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, MoveAnimatorListener.class, "1")) {
            return;
        }
        Objects.requireNonNull(owner);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, MoveAnimatorListener.class, "2")) {
            return;
        }
        // Only an axis with a non-zero delta is reset; for example, deltaX 40 and deltaY 0 resets
        // X and leaves Y as it is.
        if (deltaX != 0) {
            itemView.setTranslationX(0);
        }
        if (deltaY != 0) {
            itemView.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, MoveAnimatorListener.class, "3")) {
            return;
        }
        Log.debug("BaseRecyclerItemAnimator", "move onAnimationEnd() called with: animator = [" + animator + "]");
        // Cleared first so that this listener does not fire for later animations on the same
        // view's animator.
        this.animator.setListener(null);
        // An Android animator calls onAnimationEnd after onAnimationCancel, so a cancelled move
        // still reaches this dispatch after its translation reset.
        owner.dispatchMoveFinished(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }
}

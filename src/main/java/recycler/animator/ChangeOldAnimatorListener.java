/*
 * Ends the animation of the old view in an item change run by BaseRecyclerItemAnimator, in the
 * same way ChangeNewAnimatorListener handles the new view. On end it detaches itself from the
 * animator and resets the view's alpha to 1 and its translations to 0. It then reports the change
 * finished with the old-item flag set, removes the old holder from changeAnimations, and asks the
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

public class ChangeOldAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final BaseRecyclerItemAnimator.ChangeInfo changeInfo;
    public final View itemView;

    public final BaseRecyclerItemAnimator owner;

    public ChangeOldAnimatorListener(BaseRecyclerItemAnimator owner, BaseRecyclerItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator animator, View itemView) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ChangeOldAnimatorListener.class, "1")) {
            return;
        }
        BaseRecyclerItemAnimator owner = this.owner;
        RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
        Objects.requireNonNull(owner);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ChangeOldAnimatorListener.class, "2")) {
            return;
        }
        Log.debug("BaseRecyclerItemAnimator", "animateChangeImpl() called with: animator = [" + animator + "]  old");
        // Detached before the resets so that this listener does not fire for a later animation
        // started on the same view.
        this.animator.setListener(null);
        itemView.setAlpha(1);
        owner.clearAnimatedView(itemView);

        itemView.setTranslationX(0);
        itemView.setTranslationY(0);

        // true marks this as the old item of the change pair, the counterpart of false in
        // ChangeNewAnimatorListener.
        owner.dispatchChangeFinished(changeInfo.oldHolder, true);
        owner.changeAnimations.remove(changeInfo.oldHolder);
        owner.dispatchFinishedWhenDone();
    }
}

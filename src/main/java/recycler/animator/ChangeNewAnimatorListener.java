/*
 * Ends the animation of the new view in a RecyclerView item change run by
 * BaseRecyclerItemAnimator. When the animator ends, the listener detaches itself and restores the
 * new view's alpha and translations. It then reports the change finished for the new holder, drops
 * that holder from the owner's changeAnimations, and lets the owner check whether all animations
 * are done. ChangeOldAnimatorListener does the same work for the old view.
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

public class ChangeNewAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final BaseRecyclerItemAnimator.ChangeInfo changeInfo;
    public final View oldView;
    public final View newView;

    public final BaseRecyclerItemAnimator owner;

    public ChangeNewAnimatorListener(BaseRecyclerItemAnimator owner, BaseRecyclerItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator animator, View oldView, View newView) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.oldView = oldView;
        this.newView = newView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ChangeNewAnimatorListener.class, "1")) {
            return;
        }
        // The start callback only requires a non-null owner and changes no view state.
        BaseRecyclerItemAnimator owner = this.owner;
        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        Objects.requireNonNull(owner);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ChangeNewAnimatorListener.class, "2")) {
            return;
        }
        Log.debug("BaseRecyclerItemAnimator", "onAnimationEnd() called with: animator = [" + animator + "]  new");
        // Cleared first so that a later animation on the same view's ViewPropertyAnimator does not
        // call this listener again.
        this.animator.setListener(null);
        newView.setAlpha(1);
        owner.clearAnimatedView(newView);

        newView.setTranslationX(0);
        newView.setTranslationY(0);

        // false marks the new item of the pair; the holder leaves changeAnimations before
        // dispatchFinishedWhenDone so the owner no longer counts it as running.
        owner.dispatchChangeFinished(changeInfo.newHolder, false);
        owner.changeAnimations.remove(changeInfo.newHolder);
        owner.dispatchFinishedWhenDone();
    }
}

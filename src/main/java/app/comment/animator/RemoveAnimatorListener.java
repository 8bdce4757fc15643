/*
 * Tracks one item's remove animation and finishes its bookkeeping when it ends. It detaches itself
 * from the view's animator, restores the view's alpha, reports the holder as removed, drops it
 * from the running list and lets the owner check whether every animation is done.
 */
package app.comment.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

import logging.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.Objects;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final BaseCommentItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;
    public final ArrayList pendingList;

    public RemoveAnimatorListener(BaseCommentItemAnimator owner, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewAnimator, View itemView, ArrayList pendingList) {
        this.owner = owner;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
        this.pendingList = pendingList;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, RemoveAnimatorListener.class, "1")) {
            return;
        }
        Objects.requireNonNull(this.owner);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, RemoveAnimatorListener.class, "2")) {
            return;
        }
        DeviceInfoUtils.getInstance().logInfo("BaseCommentItemAnimator", "remove onAnimationEnd() called with: holder = [" + this.holder + "], animator = [" + animator + "]");
        // Cleared first because the same ViewPropertyAnimator serves the view's later animations.
        this.viewAnimator.setListener(null);
        // The removal fade leaves the view transparent. Alpha goes back to 1 so the view is
        // visible if the holder is reused.
        this.itemView.setAlpha(1.0F);
        this.owner.onRemoveFinished(this.holder);
        // The holder is taken off the running list before the done check below, so that check no
        // longer counts it.
        this.pendingList.remove(this.holder);
        this.owner.dispatchFinishedWhenDone();
    }
}

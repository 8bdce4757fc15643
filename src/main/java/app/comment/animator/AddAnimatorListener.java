/*
 * Tracks one item's add animation in the comment list animator and does its bookkeeping. The owner
 * builds it with the holder, the holder's view, that view's ViewPropertyAnimator and the list of
 * running additions. When the animation ends, it detaches itself, reports the holder as added,
 * takes it off that list and asks the owner to check whether all animations are done.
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

public class AddAnimatorListener extends AnimatorListenerAdapter {

    public final BaseCommentItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator viewAnimator;
    public final ArrayList pendingList;

    public AddAnimatorListener(BaseCommentItemAnimator owner, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator viewAnimator, ArrayList pendingList) {
        this.owner = owner;
        this.holder = holder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
        this.pendingList = pendingList;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, AddAnimatorListener.class, "1")) {
            return;
        }
        Objects.requireNonNull(this.owner);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, AddAnimatorListener.class, "2")) {
            return;
        }
        // A cancelled fade-in can stop at partial alpha, so the view is forced fully opaque. The
        // rest of the cleanup is left to onAnimationEnd, which Android also calls after a cancel.
        this.itemView.setAlpha(1.0F);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, AddAnimatorListener.class, "3")) {
            return;
        }
        DeviceInfoUtils.getInstance().logInfo("BaseCommentItemAnimator", "add onAnimationEnd() called with: holder = [" + this.holder + "], animator = [" + animator + "]");
        // The view's animator is reused for its later animations, so the listener is cleared to
        // stop this cleanup from running again.
        this.viewAnimator.setListener(null);
        this.owner.onAddFinished(this.holder);
        this.pendingList.remove(this.holder);
        this.owner.dispatchFinishedWhenDone();
    }
}

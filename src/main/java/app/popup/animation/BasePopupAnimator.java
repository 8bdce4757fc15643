/*
 * Base class for popup animators. It holds three lists that subclasses merge into their own
 * animation: extra animators to play alongside, listeners attached to the resulting set, and
 * callbacks that are forwarded the start call. The lists start empty, and callers add to them
 * through the getters before an animation starts.
 */
package app.popup.animation;

import android.animation.Animator;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BasePopupAnimator implements PopupInterface.AnimatorCallback {
    @NotNull
    public List<Animator> animators;
    @NotNull
    public List<Animator.AnimatorListener> listeners;
    @NotNull
    public List<PopupInterface.AnimatorCallback> popupCallbacks;

    @NotNull
    public final List<PopupInterface.AnimatorCallback> getPopupCallbacks() {
        return this.popupCallbacks;
    }

    @NotNull
    public final List<Animator> getAnimators() {
        return this.animators;
    }

    @NotNull
    public final List<Animator.AnimatorListener> getListeners() {
        return this.listeners;
    }

    public BasePopupAnimator() {
        if (PatchProxy.applyVoid(this, BasePopupAnimator.class, "1")) {
            return;
        }
        // These are mutable ArrayLists, so items added through the getters take part in the next
        // onStartAnimator call.
        this.animators = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.popupCallbacks = new ArrayList<>();
    }
}

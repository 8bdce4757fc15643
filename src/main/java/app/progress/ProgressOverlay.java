/*
 * Base for an overlay that shows a ProgressViewHolder inside a container ViewGroup; subclasses
 * supply how progress is read and set. It keeps touch-related fields and can remove its view from
 * whatever parent holds it.
 */
package app.progress;

import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;

public abstract class ProgressOverlay {
    public static final String TAG = "a";
    public ViewGroup container;
    public float downX;
    public float downY;
    public boolean dragging;
    public float offset;
    public float scale;
    public ProgressViewHolder view;

    public final void detach() {
        if (PatchProxy.applyVoid(this, ProgressOverlay.class, "7")) {
            return;
        }
        // Detaching works whatever parent the root view has and does nothing when the view is
        // already detached, so calling it twice is harmless.
        if (this.view.getRootView().getParent() != null) {
            ((ViewGroup) this.view.getRootView().getParent()).removeView(this.view.getRootView());
        }
    }

    public abstract float getProgress();

    public abstract void setProgress(float f);

    public ProgressOverlay(ViewGroup viewGroup, ProgressViewHolder progressViewHolder) {
        if (PatchProxy.applyVoidTwoRefs(viewGroup, progressViewHolder, this, ProgressOverlay.class, "1")) {
            return;
        }
        this.dragging = false;
        this.scale = 1.0f;
        this.offset = 0.0f;
        this.container = viewGroup;
        this.view = progressViewHolder;
    }
}

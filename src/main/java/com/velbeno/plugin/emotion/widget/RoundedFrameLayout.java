/*
 * FrameLayout that clips its own drawing and its children to a rectangle with 4 dp rounded
 * corners. onSizeChanged rebuilds the clip path from the view size, and onDraw rebuilds it again
 * each time it runs. dispatchDraw clips the children with the path last built.
 */
package com.velbeno.plugin.emotion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;

import app.util3.ResUtil;

public class RoundedFrameLayout extends FrameLayout {
    /**
     * Shared by all three draw paths; it is rebuilt in place rather than reallocated.
     */
    public Path clipPath;
    public RectF contentRect;
    public float cornerRadius;

    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
        if (!PatchProxy.applyVoidOneRefs(context, this, RoundedFrameLayout.class, "1")) {
            this.cornerRadius = ResUtil.dpToPx(4.0f);
            this.clipPath = new Path();
            this.contentRect = new RectF();
        }
    }

    /**
     * The path covers 0,0 to width,height. If dpToPx gives 12 px, a 100x40 px view gets a 12 px
     * arc at each corner.
     */
    public final void updateClipPath(float width, float height) {
        if (!PatchProxy.applyVoidFloatFloat(RoundedFrameLayout.class, "4", this, width, height)) {
            this.clipPath.reset();
            this.contentRect.set(0.0f, 0.0f, width, height);
            Path path = this.clipPath;
            RectF rectF = this.contentRect;
            float radius = this.cornerRadius;
            path.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
            this.clipPath.close();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundedFrameLayout.class, "6")) {
            // save and restoreToCount limit the clip to this dispatch, so drawing done after it is
            // not clipped.
            int save = canvas.save();
            canvas.clipPath(this.clipPath);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundedFrameLayout.class, "3")) {
            int save = canvas.save();
            // A ViewGroup skips onDraw unless it draws a background or clears willNotDraw, so the
            // children rely on the rebuild in onSizeChanged.
            updateClipPath(getWidth(), getHeight());
            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both the super call and the rebuild are skipped only when a patch hook handles the size
        // change.
        if (!PatchProxy.isSupport(RoundedFrameLayout.class) || !PatchProxy.applyVoidFourRefs(w, h, oldw, oldh, this, RoundedFrameLayout.class, "5")) {
            super.onSizeChanged(w, h, oldw, oldh);
            updateClipPath(w, h);
        }
    }

    public RoundedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!PatchProxy.applyVoidTwoRefs(context, attributeSet, this, RoundedFrameLayout.class, "2")) {
            this.cornerRadius = ResUtil.dpToPx(4.0f);
            this.clipPath = new Path();
            this.contentRect = new RectF();
        }
    }
}

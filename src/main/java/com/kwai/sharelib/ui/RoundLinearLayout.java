/*
 * Draws a LinearLayout and its children inside a rounded rectangle. onSizeChanged keeps rect at
 * the view bounds and setRadius sets the corner radius; buildClipPath rebuilds the shared clipPath
 * from both at each draw. API 28 and later clip the canvas to that path, while older versions draw
 * into an offscreen layer and mask it by filling the path with a DST_IN paint.
 */
package com.kwai.sharelib.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public final class RoundLinearLayout extends LinearLayout {
  /**
   * Set to true in the constructor and final, so the rounding branches always run.
   */
  public final boolean clipEnabled;
  public float radius;
  public final Path clipPath;
  public final Paint paint;
  public final RectF rect;

  public final Path buildClipPath() {
    Object o = PatchProxy.apply(this, RoundLinearLayout.class, "9");
    if (o != PatchProxyResult.class) {
      return (Path) o;
    }

    // Reset first so the reused path holds one rounded rectangle rather than gaining another each
    // frame.
    this.clipPath.reset();
    this.clipPath.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
    return this.clipPath;
  }

  public RoundLinearLayout(@NotNull Context context) {
    this(context, (AttributeSet) null);
  }

  @Override
  @SuppressLint({"MissingSuperCall"})
  public void draw(@NotNull Canvas canvas) {
    if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundLinearLayout.class, "3")) {
      // API 28+ clips with the rounded path; older versions mask a layer with it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.drawClipped(canvas);
      } else {
        this.drawLayer(canvas);
      }
    }
  }

  public final void drawClipped(Canvas canvas) {
    if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundLinearLayout.class, "6")) {
      if (this.clipEnabled) {
        canvas.save();
        canvas.clipPath(this.buildClipPath());
        super.draw(canvas);
        canvas.restore();
      } else {
        super.draw(canvas);
      }
    }
  }

  public final void drawLayer(Canvas canvas) {
    if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundLinearLayout.class, "5")) {
      if (this.clipEnabled) {
        // The offscreen layer bounded by rect keeps the DST_IN fill below from touching pixels
        // outside this view; restore then composites the masked result.
        canvas.saveLayer(this.rect, (Paint) null, 31);
        super.draw(canvas);
        // This must come after super.draw, because DST_IN drops the content that lies outside the
        // path and so cuts the corners.
        canvas.drawPath(this.buildClipPath(), this.paint);
        canvas.restore();
      } else {
        super.draw(canvas);
      }
    }
  }

  /**
   * Overridden too because a ViewGroup that draws nothing itself may have only dispatchDraw
   * called. When draw does run, super.draw reaches this method and clips again to the same path.
   */
  @Override
  public void dispatchDraw(@NotNull Canvas canvas) {
    if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundLinearLayout.class, "4")) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.dispatchDrawClipped(canvas);
      } else {
        this.dispatchDrawLayer(canvas);
      }
    }
  }

  public final void dispatchDrawClipped(Canvas canvas) {
    if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundLinearLayout.class, "8")) {
      canvas.save();
      canvas.clipPath(this.buildClipPath());
      super.dispatchDraw(canvas);
      canvas.restore();
    }
  }

  public final void dispatchDrawLayer(Canvas canvas) {
    if (!PatchProxy.applyVoidOneRefs(canvas, this, RoundLinearLayout.class, "7")) {
      canvas.saveLayer(this.rect, (Paint) null, 31);
      super.dispatchDraw(canvas);
      canvas.drawPath(this.buildClipPath(), this.paint);
      canvas.restore();
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (!PatchProxy.isSupport(RoundLinearLayout.class)
        || !PatchProxy.applyVoidFourRefs(w, h, oldw, oldh, this, RoundLinearLayout.class, "2")) {
      super.onSizeChanged(w, h, oldw, oldh);
      // For a 300x120 view, rect becomes (0, 0, 300, 120), the bounds used by both the clip path
      // and saveLayer.
      this.rect.set(0.0F, 0.0F, (float) w, (float) h);
    }
  }

  public final void setRadius(float radius) {
    if (!PatchProxy.applyVoidFloat(RoundLinearLayout.class, "1", this, radius)) {
      this.radius = radius;
      // postInvalidate schedules a redraw and may be called off the main thread.
      this.postInvalidate();
    }
  }

  public RoundLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    this.clipEnabled = true;
    this.clipPath = new Path();
    this.paint = new Paint(1);
    this.rect = new RectF();
    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
  }
}

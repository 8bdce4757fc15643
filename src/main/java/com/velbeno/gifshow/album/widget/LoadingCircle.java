/*
 * Spins an arc while three infinite linear animators run: 0–360 over 1000 ms and 0–360 over 1500
 * ms, each restarting, and 20–270 over 750 ms, which then plays back. The redraw task and redraw
 * form a loop that invalidates once a frame. The loop stops rescheduling once stop has emptied the
 * animator list. start always resets first, and detaching from the window ends everything.
 */
package com.velbeno.gifshow.album.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import widget.CircleRedrawTask;
import widget.CircleRotationListener;
import widget.CircleStartListener;
import widget.CircleSweepListener;

/**
 * A spinning loading arc. The animators write rotation, startAngle and sweepAngle (and progress, in
 * percent, when a progress is shown); the redraw task repaints once a frame while it runs.
 */
public class LoadingCircle extends View {
    public int progress;
    public int rotation;
    public int startAngle;
    public int sweepAngle;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final Runnable redrawTask = new CircleRedrawTask(this);

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // The stroke is 4 dp, so at density 2.0 it is 8 px. onDraw insets the oval by half of that
        // (4 px) so the stroke stays inside the view.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        // Cancels earlier animators first, so repeated start calls never stack animators or redraw
        // loops.
        stop();
        animators.add(run(ValueAnimator.ofInt(0, 360), 1000, new CircleRotationListener(this)));
        animators.add(run(ValueAnimator.ofInt(0, 360), 1500, new CircleStartListener(this)));
        // Marked REVERSE before run so run keeps it: the sweep grows 20→270, then shrinks back
        // instead of jumping to 20.
        ValueAnimator sweep = ValueAnimator.ofInt(20, 270);
        sweep.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(run(sweep, 750, new CircleSweepListener(this)));
        post(redrawTask);
    }

    public void stop() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        // Drops a pending redraw so the frame loop ends together with the animators.
        removeCallbacks(redrawTask);
    }

    public void redraw() {
        invalidate();
        // Reposts only while animators remain, so the loop ends after stop clears them.
        if (!animators.isEmpty()) {
            postOnAnimation(redrawTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        // A positive progress overrides the animated sweep, at 3.6 degrees per percent; for
        // example, 50 draws a 180° arc. At 0 or below, sweepAngle is used.
        float sweep = progress > 0 ? progress * 3.6f : sweepAngle;
        canvas.drawArc(oval, startAngle, sweep, false, paint);
        canvas.restore();
    }

    private ValueAnimator run(ValueAnimator animator, long duration,
            ValueAnimator.AnimatorUpdateListener listener) {
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Keeps a REVERSE mode set by the caller; any other animator restarts from its start value
        // on each cycle.
        if (animator.getRepeatMode() != ValueAnimator.REVERSE) {
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }
}

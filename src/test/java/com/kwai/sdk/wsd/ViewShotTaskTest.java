/*
 * Checks ViewShotTask's outcomes by running it directly. A laid-out view is drawn into a bitmap
 * scaled to the requested target size. A view whose draw throws, or which has zero size, reports
 * the matching ShotResultMsg with a null bitmap. computeViewMatrix offsets a nested view by its
 * position within the root. The result callback arrives through the main looper, so each test
 * idles it before reading the recorded message and bitmap.
 */
package com.kwai.sdk.wsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewShotTaskTest {
    private final List<String> messages = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Stores each message with a copy of its bitmap, or null, in call order.
     */
    private final ViewShotTask.ShotCallback callback = (bitmap, msg) -> {
        messages.add(msg);
        bitmaps.add(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
    };

    /**
     * Builds a FrameLayout with one child, measured exactly at w by h and laid out at the origin,
     * so its size is known without a window.
     */
    private View laidOut(int w, int h) {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(new View(root.getContext()));
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return root;
    }

    @Test
    public void capturesLaidOutViewScaledToTarget() {
        // A 40x20 view with a 20x10 target is halved in each direction, so the bitmap is expected
        // to be 20 by 10.
        new ViewShotTask(new WeakReference<>(laidOut(40, 20)), null, false, callback, 20, 10, null).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewShotTask.ShotResultMsg.SHOT_SUCCESS.getResult(), messages.get(0));
        assertNotNull(bitmaps.get(0));
        assertEquals(20, bitmaps.get(0).getWidth());
        assertEquals(10, bitmaps.get(0).getHeight());
    }

    @Test
    public void rootWhoseDrawThrowsReportsTheDrawError() {
        // draw always throws, to drive the draw-error path.
        View root = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void draw(android.graphics.Canvas canvas) {
                throw new IllegalStateException("draw");
            }
        };
        // Gives the view a 40x20 size so that the failure comes from draw and not from the size
        // check.
        root.layout(0, 0, 40, 20);
        new ViewShotTask(new WeakReference<>(root), null, false, callback, null, null, null).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewShotTask.ShotResultMsg.ROOT_VIEW_DRAW_EXCEPTION.getResult(), messages.get(0));
        assertNull(bitmaps.get(0));
    }

    @Test
    public void viewWithoutSizeReportsSizeError() {
        // A 0x0 layout, so the task reports a size error and no bitmap.
        new ViewShotTask(new WeakReference<>(laidOut(0, 0)), null, false, callback, null, null, null).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewShotTask.ShotResultMsg.VIEW_SIZE_ERROR.getResult(), messages.get(0));
        assertNull(bitmaps.get(0));
    }

    @Test
    public void viewOffsetCountsTheParentsPaddingOnce() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(root.getContext());
        parent.setPadding(4, 4, 0, 0);
        View target = new View(root.getContext());
        parent.addView(target);
        root.addView(parent);
        // The parent sits at (10, 10) in the root.
        parent.layout(10, 10, 50, 50);
        // A child's left and top are in its parent's coordinates, padding included.
        target.layout(14, 14, 24, 24);
        float[] values = new float[9];
        new ViewShotTask(new WeakReference<>(root), null, false, callback, null, null, null)
                .computeViewMatrix(new Canvas(), root, target).getValues(values);
        // Parent left 10 plus child left 14 gives 24; the child's 14 already includes the parent's
        // padding of 4, so adding the padding again would give 28.
        assertEquals(24f, values[Matrix.MTRANS_X], 0f);
        assertEquals(24f, values[Matrix.MTRANS_Y], 0f);
    }
}

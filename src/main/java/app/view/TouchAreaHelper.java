package app.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Lets a small view take taps a little around it. */
public final class TouchAreaHelper {
    private TouchAreaHelper() {
    }

    /** Once laid out, the view's parent hands taps within extra px of its bounds to it. */
    public static void expandTouchArea(View view, int extra) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}

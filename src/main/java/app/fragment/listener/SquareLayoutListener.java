/*
 * Waits for a view's first layout with a nonzero size, then stops listening and turns the view
 * into a square whose side is its larger dimension.
 */
package app.fragment.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;

public class SquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProgressFragment fragment;
    public final View view;

    public SquareLayoutListener(ProgressFragment fragmentIn, View viewIn) {
        this.fragment = fragmentIn;
        this.view = viewIn;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        int width;

        // A true result from PatchProxy.applyVoid ends the call before any sizing happens.
        if (PatchProxy.applyVoid(this, SquareLayoutListener.class, "1")) {
            return;
        }

        int width2 = this.view.getWidth();
        int height = this.view.getHeight();

        // A zero size means the view is not laid out yet, so the listener stays registered and
        // tries again on the next layout.
        if (width2 <= 0 || height <= 0) {
            return;
        }

        // Once laid out, make the view square using its larger side
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // For example, 300x200 becomes 300x300. A view that is already square, or has no layout
        // params, is left alone, but the listener has been removed either way.
        if (width2 != height && layoutParams != null) {
            layoutParams.height = width = Math.max(width2, height);
            layoutParams.width = width;
            this.view.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Runnable that detaches its view from its parent; it does nothing when the parent is absent or
 * not a ViewGroup.
 */
package player2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewRemover implements Runnable {
    public final View view;

    public ViewRemover(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewParent parent = this.view.getParent();
        if (parent instanceof ViewGroup) {
            // While a layout is pending, the in-layout removal is used, which does not request
            // another layout pass.
            if (parent.isLayoutRequested()) {
                ((ViewGroup) parent).removeViewInLayout(this.view);
            } else {
                ((ViewGroup) parent).removeView(this.view);
            }
        }
    }
}

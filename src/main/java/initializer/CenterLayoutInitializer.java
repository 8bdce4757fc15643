/*
 * Centers the dialog's popup view by setting the gravity of its FrameLayout params in place.
 */
package initializer;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import dialog.PopupDialog;
import function.ToastModifier;

/** Places a dialog's view in the middle of the screen. */
public class CenterLayoutInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        View view = dialog.getPopupView();
        if (view != null && view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER;
            // The params object is edited in place rather than set again, so a new layout is
            // requested to apply it.
            view.requestLayout();
        }
    }
}

/*
 * Rewrites the layout params of the dialog's bottom animated view in place and sets them back on
 * the view, so it is pinned to the bottom and spans the width.
 */
package initializer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;

import dialog.PopupDialog;
import function.ToastModifier;

/** Lays a bottom dialog's content (its animated view) along the bottom edge, full width. */
public class BottomLayoutInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        View content = dialog.findViewById(R.id.widget_popup_bottom_anim_view);
        // Only FrameLayout params carry gravity, so a missing view or other params leave the
        // dialog unchanged.
        if (content != null && content.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            content.setLayoutParams(params);
        }
    }
}

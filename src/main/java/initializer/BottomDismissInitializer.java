package initializer;

import android.view.View;

import com.kuaishou.llmerchant.R;

import dialog.PopupDialog;
import function.ToastModifier;

/**
 * A bottom dialog's dimmed area fills the screen around its content, so a tap there (not on the
 * content) cancels the dialog, when the dialog may be cancelled by a touch outside.
 */
public class BottomDismissInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(final PopupDialog dialog) {
        View dimmed = dialog.getPopupView();
        View content = dialog.findViewById(R.id.widget_popup_bottom_anim_view);
        if (dimmed == null || content == null || dimmed == content) {
            return;
        }
        content.setClickable(true);
        dimmed.setOnClickListener(v -> {
            if (dialog.builder.cancelable && dialog.builder.canceledOnTouchOutside) {
                dialog.cancel(2);
            }
        });
    }
}

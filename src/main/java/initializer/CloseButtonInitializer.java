package initializer;

import android.view.View;

import com.kuaishou.llmerchant.R;

import dialog.PopupDialog;
import function.ToastModifier;

/**
 * The close button (shown as the builder says) always closes the dialog, after the close
 * listener, even when the dialog does not dismiss itself on its other buttons.
 */
public class CloseButtonInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(final PopupDialog dialog) {
        View close = dialog.findViewById(R.id.close);
        if (close == null) {
            return;
        }
        close.setVisibility(dialog.getConfig().closeButtonVisible ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> {
            PopupDialog.DialogBuilder config = dialog.getConfig();
            if (config.closeListener != null) {
                config.closeListener.onButtonClick(dialog, v);
            }
            if (dialog.builder.cancelable) {
                dialog.cancel(3);
            } else {
                dialog.dismiss(3);
            }
        });
    }
}

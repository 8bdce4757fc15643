package initializer;

import dialog.PopupDialog;
import function.ToastModifier;

/** Lets a touch outside the dialog's view cancel the dialog, when the dialog is cancelable. */
public class OutsideDismissInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        dialog.builder.setCanceledOnTouchOutside(true);
    }
}

/*
 * On dismiss, reports a cancel unless a selection was confirmed first, then clears the flag so the
 * next dismissal is judged afresh.
 */
package app.picker;

import listener.OnDismissListener;

public final class DismissListener implements OnDismissListener {
    public final OptionsPicker picker;

    public DismissListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }

    @Override
    public final void onDismiss(Object obj) {
        OptionsPicker optionsPicker = picker;
        if (!optionsPicker.changing) {
            optionsPicker.mListener.onCancel();
        }
        optionsPicker.changing = false;
    }
}

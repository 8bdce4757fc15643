package citypicker;

import listener.OnDismissListener;

/** A picker closed without a chosen city reports a cancel. */
public class CityDismissListener implements OnDismissListener {
    private final CityPicker picker;

    public CityDismissListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onDismiss(Object view) {
        if (!picker.selected && picker.listener != null) {
            picker.listener.onCancel();
        }
    }
}

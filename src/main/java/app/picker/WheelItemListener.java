/*
 * On confirmation, sets the picker's changing flag before forwarding the three indices to
 * onOptionsSelected, so a later dismiss is not reported as a cancel.
 */
package app.picker;

import android.view.View;

import listener.OnWheelItemListener;

public final class WheelItemListener implements OnWheelItemListener {
    public final OptionsPicker picker;

    public WheelItemListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }

    @Override
    public final void onItemSelected(int option1, int option2, int option3, View view) {
        OptionsPicker optionsPicker = picker;
        optionsPicker.changing = true;
        optionsPicker.mListener.onOptionsSelected(option1, option2, option3);
    }
}

/*
 * Keeps the picker's stored selection in step with scrolling and resets lower columns to their
 * first item when a higher one changes.
 */
package app.picker;

import listener.OnWheelScrollListener;

public final class WheelScrollListener implements OnWheelScrollListener {
    public final OptionsPicker picker;

    public WheelScrollListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }

    @Override
    public final void onWheelScroll(int option1, int option2, int option3) {
        OptionsPicker optionsPicker = picker;
        // A first-column change takes precedence: moving from (1, 2) to first option 3 calls
        // changeWheel(3, 0, 0) and stores (3, 0); a change in the second column alone resets only
        // the third.
        if (option1 != optionsPicker.selectedOption1) {
            optionsPicker.dialog.changeWheel(option1, 0, 0);
            optionsPicker.selectedOption1 = option1;
            optionsPicker.selectedOption2 = 0;
        } else if (option2 != optionsPicker.selectedOption2) {
            optionsPicker.dialog.changeWheel(option1, option2, 0);
            optionsPicker.selectedOption2 = option2;
        }
    }
}

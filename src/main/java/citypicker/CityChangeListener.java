package citypicker;

import listener.OnWheelScrollListener;

/** Keeps the picker's selected province and city as the wheels move. */
public class CityChangeListener implements OnWheelScrollListener {
    private final CityPicker picker;

    public CityChangeListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onWheelScroll(int option1, int option2, int option3) {
        picker.selectedProvince = option1;
        picker.selectedCity = option2;
    }
}

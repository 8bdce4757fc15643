package citypicker;

import android.view.View;

import listener.OnWheelItemListener;

/** Submit: the chosen city's code with the province and city names goes to the picker's listener. */
public class CitySelectListener implements OnWheelItemListener {
    private final CityPicker picker;

    public CitySelectListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int option1, int option2, int option3, View view) {
        CityPicker.Area province = picker.provinces.get(option1);
        CityPicker.Area city = picker.cities.get(option1).get(option2);
        picker.selected = true;
        if (picker.listener != null) {
            picker.listener.onCitySelected(city.code, CityPicker.resolveName(province.name),
                    CityPicker.resolveName(city.name));
        }
    }
}

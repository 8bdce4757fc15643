package citypicker;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import config.PickerParams;
import listener.OnDismissListener;
import listener.OnWheelItemListener;
import wheel.PickerView;

/** Stand-in of the wheel-picker library's (not served) options picker view under the city picker's names. */
public class CityPickerView extends PickerView {
    public CityPickerView(Context context, ViewGroup container, boolean cancelable, boolean dialogStyle,
                          int headerLayout, PickerParams params, OnWheelItemListener itemListener) {
        super(context, container, cancelable, dialogStyle, null, headerLayout, params, itemListener, null);
    }

    public void setPicker(List<?> first, List<?> second, List<?> third) {
        setPickerData(first, second, third);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        setDismissListener(listener);
    }
}

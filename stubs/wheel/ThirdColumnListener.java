package wheel;

import com.contrarywind.view.WheelView;

/** Stand-in of the wheel-picker library's (not served) listener of the third column. */
public class ThirdColumnListener implements WheelView.OnItemSelectedListener {
    private final PickerViews views;

    public ThirdColumnListener(PickerViews views) {
        this.views = views;
    }

    @Override
    public void onItemSelected(int index) {
        views.notifyChanged();
    }
}

package wheel;

import com.contrarywind.view.WheelView;

/** Stand-in of the wheel-picker library's (not served) listener of the first column. */
public class FirstColumnListener implements WheelView.OnItemSelectedListener {
    private final PickerViews views;

    public FirstColumnListener(PickerViews views) {
        this.views = views;
    }

    @Override
    public void onItemSelected(int index) {
        if (views.linkage) {
            views.select(index, 0, 0);
        }
        views.notifyChanged();
    }
}

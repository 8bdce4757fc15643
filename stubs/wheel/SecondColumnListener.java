package wheel;

import com.contrarywind.view.WheelView;

/** Stand-in of the wheel-picker library's (not served) listener of the second column. */
public class SecondColumnListener implements WheelView.OnItemSelectedListener {
    private final PickerViews views;

    public SecondColumnListener(PickerViews views) {
        this.views = views;
    }

    @Override
    public void onItemSelected(int index) {
        if (views.linkage) {
            views.select(views.wheel1.getCurrentItem(), index, 0);
        }
        views.notifyChanged();
    }
}

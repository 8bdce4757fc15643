package wheel;

import com.contrarywind.view.WheelView;

import java.util.List;

import listener.OnWheelScrollListener;
import picker.adapter.ListItemAdapter;

/**
 * Stand-in of the wheel-picker library's (not served) three picker columns. With linkage the
 * second column shows the sub-list of the first column's item, and the third that of the second.
 */
public class PickerViews {
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    public boolean linkage = true;
    public OnWheelScrollListener changeListener;

    private List<?> items2;
    private List<?> items3;

    public PickerViews(WheelView wheel1, WheelView wheel2, WheelView wheel3) {
        this.wheel1 = wheel1;
        this.wheel2 = wheel2;
        this.wheel3 = wheel3;
    }

    /** Linked data: the first column, the second column per first item, the third per first and second item. */
    public void setLinkedData(List<?> first, List<?> second, List<?> third) {
        linkage = true;
        items2 = second;
        items3 = third;
        wheel1.setAdapter(new ListItemAdapter<>(first));
        wheel1.setOnItemSelectedListener(new FirstColumnListener(this));
        wheel2.setOnItemSelectedListener(new SecondColumnListener(this));
        wheel3.setOnItemSelectedListener(new ThirdColumnListener(this));
        wheel2.setVisibility(second == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(third == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** Shows the given index in each column; with linkage the lower columns follow the upper ones. */
    public void select(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        if (linkage && items2 != null) {
            wheel2.setAdapter(new ListItemAdapter<>((List<?>) items2.get(wheel1.getCurrentItem())));
        }
        wheel2.setCurrentItem(option2);
        if (linkage && items3 != null) {
            List<?> perSecond = (List<?>) items3.get(wheel1.getCurrentItem());
            wheel3.setAdapter(new ListItemAdapter<>((List<?>) perSecond.get(wheel2.getCurrentItem())));
        }
        wheel3.setCurrentItem(option3);
    }

    void notifyChanged() {
        if (changeListener != null) {
            changeListener.onWheelScroll(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }
}

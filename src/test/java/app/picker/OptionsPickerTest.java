/*
 * Drives the options picker in a Robolectric activity with a three-column grouped tree of
 * provinces, cities and districts. The test scrolls two wheels by touch, presses the picker's two
 * buttons found by their labels, and checks what the listener records. The listener appends to one
 * shared events list, so the later assertion still expects the first pick ahead of the cancel.
 * Order matters: confirming removes the picker's wheels from the activity before the picker is
 * shown again for the cancel case.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import params.CascadePickerParams;

@RunWith(RobolectricTestRunner.class)
public class OptionsPickerTest {
    /**
     * Listener callbacks in the order they arrive. JUnit gives each test its own instance, so the
     * one test sees the list grow across both shows.
     */
    private final List<String> events = new ArrayList<>();
    private final OptionsPicker.OptionsSelectListener listener = new OptionsPicker.OptionsSelectListener() {
        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onOptionsSelected(int option1, int option2, int option3) {
            // Records the three chosen indices as one "a,b,c" string, for example "2,0,1".
            events.add(option1 + "," + option2 + "," + option3);
        }
    };

    /**
     * Builds a node whose value and display text are the same string, with the given children as
     * its subgroup. Passing no children gives an empty subgroup, which makes the node a leaf.
     */
    private static CascadePickerParams.Item item(String text, CascadePickerParams.Item... sub) {
        CascadePickerParams.Item item = new CascadePickerParams.Item();
        item.mValue = text;
        item.mItemText = text;
        item.mSubGroup = Arrays.asList(sub);
        return item;
    }

    /** Province → city → district, grouped. */
    private static CascadePickerParams params() {
        CascadePickerParams params = new CascadePickerParams();
        params.mParam = new CascadePickerParams.Params();
        params.mParam.mColumn = 3;
        params.mParam.mGroup = true;
        List<CascadePickerParams.Item> provinces = new ArrayList<>();
        for (String p : new String[]{"P0", "P1", "P2"}) {
            // Each province has one city with two districts, so only the third column offers a
            // second choice.
            provinces.add(item(p, item(p + "-C0", item(p + "-D0"), item(p + "-D1"))));
        }
        // mDatas is an outer list whose single element is the list of provinces.
        params.mParam.mDatas = Arrays.asList(provinces);
        return params;
    }

    /** Drags a wheel up by whole items (32 px each at mdpi). */
    private static void drag(View wheel, int items) {
        // Both events share the down time t, and the up event comes 100 ms later. The up point is
        // 32 px higher per item: two items moves the touch from y 200 to y 136.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 - 32 * items, 0));
    }

    private static TextView text(View view, String text) {
        // contentEquals compares characters with any CharSequence, so a label held as a spanned or
        // builder text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Searches depth first in child order, returns the first match found, and returns null
        // when no view matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chosenIndicesGoBackAndCancelIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);

        new OptionsPicker(listener).show(activity, params());
        // Two items up on the first wheel selects P2 (index 2). The second column has one city and
        // stays at 0. One item on the third wheel picks D1, so the expected result is "2,0,1".
        drag(activity.findViewById(R.id.options1), 2);
        drag(activity.findViewById(R.id.options3), 1);
        // Confirms by clicking the button found by its visible label.
        text(content, "确定").performClick();
        assertEquals(Arrays.asList("2,0,1"), events);
        // After confirming, the first wheel can no longer be found in the activity.
        assertNull(activity.findViewById(R.id.options1));

        new OptionsPicker(listener).show(activity, params());
        // Cancels by clicking the other button, found by its label; the listener adds "cancel"
        // after the earlier pick.
        text(content, "取消").performClick();
        assertEquals(Arrays.asList("2,0,1", "cancel"), events);
    }
}

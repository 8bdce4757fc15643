/*
 * Checks that CheckableRadioGroup keeps only one RadioButton checked even when its buttons sit
 * inside nested LinearLayouts instead of being direct children of the group.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckableRadioGroupTest {

    @Test
    public void checkingANestedButtonUnchecksThePreviousOne() {
        Context context = RuntimeEnvironment.getApplication();
        CheckableRadioGroup group = new CheckableRadioGroup(context);
        LinearLayout row1 = new LinearLayout(context);
        LinearLayout row2 = new LinearLayout(context);
        RadioButton first = new RadioButton(context);
        RadioButton second = new RadioButton(context);
        // Explicit ids so that getCheckedRadioButtonId can be compared against each button.
        first.setId(11);
        second.setId(12);
        // The first button is checked before it is added, so the group must pick up that existing
        // check when the rows are attached.
        first.setChecked(true);
        row1.addView(first);
        row2.addView(second);
        group.addView(row1);
        group.addView(row2);
        assertEquals(first.getId(), group.getCheckedRadioButtonId());

        // Checking the second button directly, not through the group, must still uncheck the
        // first.
        second.setChecked(true);
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        assertEquals(second.getId(), group.getCheckedRadioButtonId());
    }
}

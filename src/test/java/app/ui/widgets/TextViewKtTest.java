/*
 * Runs addTextViewWithId under Robolectric with a real FrameLayout. It checks three things: the
 * returned TextView is the child found by id 42, the configuring lambda ran, and the params
 * argument outlasts params the lambda set on the view itself.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewKtTest {

    @Test
    public void addTextViewWithIdAttachesATextViewWithThatId() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 20);
        TextView view = TextViewKt.addTextViewWithId(null, parent, 42, params, text -> {
            text.setText("hi");
            text.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            return kotlin.Unit.INSTANCE;
        });
        assertSame(view, parent.findViewById(42));
        assertEquals("hi", view.getText().toString());
        // The height is 20, taken from params, not 1 from the lambda's 1x1 params.
        assertEquals(20, view.getLayoutParams().height);
    }
}

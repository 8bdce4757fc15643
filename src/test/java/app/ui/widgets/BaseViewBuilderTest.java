/*
 * Tests BaseViewBuilder through a small subclass that builds a FrameLayout root holding a
 * horizontal row with one text view. getRootView must build the root once and return that same
 * view afterward. The add helpers must attach each view they create to the parent they are given,
 * with layout params adjusted by helpers such as centerVertical and wrapWidth.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewBuilderTest {

    /** A builder that lays out a title row the way a screen's builder would. */
    private static final class TitleBuilder extends BaseViewBuilder {
        /**
         * Counts createRootView calls so the test can see that the root is built only once.
         */
        int built;

        TitleBuilder(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            built++;
            // In these layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            FrameLayout root = createFrameLayout(new ViewGroup.LayoutParams(-1, -1), null);
            LinearLayout row = addLinearLayout(root, LinearLayout.HORIZONTAL,
                    centerVertical(new FrameLayout.LayoutParams(-1, -2)), null);
            // The width goes in as 0 and the test expects WRAP_CONTENT afterward, so wrapWidth
            // sets the width. The configure lambda returns kotlin.Unit because it is a Kotlin
            // function type.
            addTextViewWithId(row, 7, wrapWidth(new LinearLayout.LayoutParams(0, 0)), text -> {
                text.setText("title");
                return kotlin.Unit.INSTANCE;
            });
            return root;
        }
    }

    @Test
    public void theRootIsBuiltOnceWithTheViewsTheBuilderAdds() {
        TitleBuilder builder = new TitleBuilder(RuntimeEnvironment.getApplication());
        View root = builder.getRootView();
        // A second call must return the root already built, without calling createRootView again.
        assertSame(root, builder.getRootView());
        assertEquals(1, builder.built);

        TextView title = root.findViewById(7);
        assertEquals("title", title.getText().toString());
        assertTrue(title.getParent() instanceof LinearLayout);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, title.getLayoutParams().width);
        LinearLayout row = (LinearLayout) title.getParent();
        // centerVertical must set the row's FrameLayout gravity to CENTER_VERTICAL.
        assertEquals(android.view.Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) row.getLayoutParams()).gravity);
    }

    @Test
    public void anAddedViewGroupIsAttachedToItsParent() throws Exception {
        TitleBuilder builder = new TitleBuilder(RuntimeEnvironment.getApplication());
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());

        // addViewGroup creates a group of the given class and attaches it to the parent with the
        // given params.
        FrameLayout group = builder.addViewGroup(parent, FrameLayout.class,
                new LinearLayout.LayoutParams(-1, -2), null);

        assertSame(parent, group.getParent());
        assertEquals(1, parent.getChildCount());
    }
}

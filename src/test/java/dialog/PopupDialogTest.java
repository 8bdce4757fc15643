/*
 * Drives PopupDialog through its DialogBuilder and the helpers CenterPopupStyle, BottomPopupStyle
 * and PopupHelper inside a Robolectric activity. The main looper is advanced by hand so posted
 * work and show animations run. The tests cover the center scale-in and positive button, input
 * validation and the clear button, multi-select reporting, tap-to-cancel on the bottom popup's dim
 * area, and the keyboard offset.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.llmerchant.R;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void centerPopupScalesInAndHandsTheTapToThePositiveListener() {
        // A lambda can only capture effectively final locals, so the listener stores the dialog
        // and view in this array.
        Object[] clicked = new Object[2];
        PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(activity)
                .setTitleText("Title")
                .setPositiveText("OK")
                .setPositiveListener((dialog, view) -> {
                    clicked[0] = dialog;
                    clicked[1] = view;
                });
        PopupDialog dialog = (PopupDialog) CenterPopupStyle.applyCenterStyle(builder).build();
        dialog.show();
        // The show animation starts on the next turn of the main loop.
        for (int i = 0; i < 20 && !dialog.animating; i++) {
            ShadowLooper.shadowMainLooper().runOneTask();
        }

        View card = dialog.getPopupView();
        assertTrue(dialog.animating);
        // The card starts its scale-in at 0.8.
        assertEquals(0.8f, card.getScaleX(), 0.01f);
        // Advancing the clock 350 ms ends the animation and leaves the card at full scale.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertFalse(dialog.animating);
        assertEquals(1f, card.getScaleX(), 0.01f);
        // No negative text was set, so the negative button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.negative).getVisibility());

        View positive = dialog.findViewById(R.id.positive);
        // The click passes the dialog and the tapped button to the positive listener, and the
        // dialog is then dismissed.
        positive.performClick();
        assertSame(dialog, clicked[0]);
        assertSame(positive, clicked[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputPopupEnablesOkShowsClearAndSubmitsTheText() {
        CharSequence[] submitted = new CharSequence[1];
        PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(activity).setPositiveText("OK");
        // With empty input disallowed, OK stays disabled while the field is empty. inputClearable
        // shows a clear button while the field has text.
        builder.allowEmptyInput = false;
        builder.inputClearable = true;
        builder.inputSubmitListener = (dialog, field, text) -> submitted[0] = text.toString();
        PopupDialog dialog = PopupHelper.applyLayout(builder, R.layout.popup_dialog_input);
        dialog.show();
        ShadowLooper.idleMainLooper();

        EditText input = dialog.findViewById(R.id.input);
        View clear = dialog.findViewById(R.id.input_clear);
        input.setText("Bob");
        assertTrue(dialog.findViewById(R.id.positive).isEnabled());
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Clearing the text reverses both: OK becomes disabled and the clear button is hidden
        // again.
        input.setText("");
        assertFalse(dialog.findViewById(R.id.positive).isEnabled());
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("Bob");
        // A tap on OK hands the current text to inputSubmitListener.
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("Bob", submitted[0]);
    }

    @Test
    public void multiSelectListReportsTheRowsInOrder() {
        List<List<Integer>> reported = new ArrayList<>();
        PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(activity)
                .setItems("a", "b", "c", "d")
                .setPositiveText("OK");
        // The listener records a new list with the indices, so each entry keeps the values as they
        // were reported.
        builder.selectionListener = (dialog, indices) -> reported.add(new ArrayList<>(indices));
        PopupDialog dialog = PopupHelper.applyDefaultStyle(builder);
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // them findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        // Rows are tapped in the order 3, then 1, but the single report sent on OK lists them
        // ascending: [1, 3].
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.positive).performClick();

        assertEquals(Arrays.asList(Arrays.asList(1, 3)), reported);
    }

    @Test
    public void bottomPopupSitsAtTheBottomAndATapOnTheDimCancelsIt() {
        PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(activity).setTitleText("Title");
        PopupDialog dialog = (PopupDialog) BottomPopupStyle.applyBottomAnimStyle(builder).build();
        dialog.show();
        ShadowLooper.idleMainLooper();

        View content = dialog.findViewById(R.id.widget_popup_bottom_anim_view);
        // The bottom style anchors its content view to the bottom of its FrameLayout.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity);
        // A tap on the content itself leaves the dialog open; only the tap on the popup view
        // behind it cancels the dialog.
        content.performClick();
        assertTrue(dialog.isShowing());
        dialog.getPopupView().performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputPopupMovesUpByHalfTheKeyboardWhileItIsOpen() {
        PopupDialog dialog = PopupHelper.applyLayout(new PopupDialog.DialogBuilder(activity), R.layout.popup_dialog_input);
        dialog.show();
        ShadowLooper.idleMainLooper();

        // A keyboard height of 800 moves the popup up by half, to a translationY of -400. Closing
        // the keyboard moves it back to 0.
        dialog.keyboardListener.onKeyboardOpen(800);
        assertEquals(-400f, dialog.getPopupView().getTranslationY(), 0f);
        dialog.keyboardListener.onKeyboardClose(800);
        assertEquals(0f, dialog.getPopupView().getTranslationY(), 0f);
    }
}

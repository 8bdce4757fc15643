/*
 * Runs a ShowDialogTask on a live activity and checks the dialog it puts in the window. The title
 * and content come from the arguments, and the two buttons carry fixed labels. Tapping the
 * negative button calls only the negative listener, which receives the dialog.
 */
package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import dialog.PopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShowDialogTaskTest {

    @Test
    public void runShowsTheConfirmDialogAndHandsTheCancelTapToTheNegativeListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Lambdas can capture only effectively final locals, so one-element arrays hold what each
        // listener receives.
        PopupDialog[] negative = new PopupDialog[1];
        PopupDialog[] positive = new PopupDialog[1];
        new ShowDialogTask(activity, "Leave page?", "Unsaved changes are lost",
                (dialog, view) -> positive[0] = dialog, (dialog, view) -> negative[0] = dialog).run();
        // The dialog is shown through the main looper, so its views exist only after idling.
        ShadowLooper.idleMainLooper();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertEquals("Leave page?", ((TextView) decor.findViewById(R.id.title)).getText().toString());
        assertEquals("Unsaved changes are lost",
                ((TextView) decor.findViewById(R.id.content)).getText().toString());
        // The button labels are not task arguments; they are the dialog's fixed texts.
        assertEquals("确定", ((TextView) decor.findViewById(R.id.positive)).getText().toString());
        TextView cancel = decor.findViewById(R.id.negative);
        assertEquals("取消", cancel.getText().toString());
        // The click is synchronous, so both holders can be checked immediately after it.
        cancel.performClick();
        assertNull(positive[0]);
        assertNotNull(negative[0]);
    }
}

/*
 * Tests UnhandledErrorDialogTask.run. For a live activity it shows an AlertDialog whose message
 * holds the throwable's stack trace, and its OK button dismisses the dialog. For a finishing
 * activity it shows nothing.
 */
package app.pagehelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnhandledErrorDialogTaskTest {

    @Test
    public void liveActivityShowsStackTraceAndOkCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UnhandledErrorDialogTask(activity, new IllegalStateException("boom")).run();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
        assertTrue(message.toString().contains("IllegalStateException: boom"));
        // The exception was created in this test method, so its stack trace names the method; this
        // shows that the full trace is displayed and not just the message.
        assertTrue(message.toString().contains("liveActivityShowsStackTraceAndOkCloses"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal finishes on the main looper, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void finishingActivityShowsNoDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Finishing first makes the task skip the dialog, so getLatestDialog stays null because
        // nothing was ever shown.
        activity.finish();
        new UnhandledErrorDialogTask(activity, new RuntimeException("x")).run();
        assertNull(ShadowDialog.getLatestDialog());
    }
}

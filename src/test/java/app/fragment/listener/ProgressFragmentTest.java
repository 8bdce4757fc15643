/*
 * Shows a ProgressFragment through a helper and checks its message, percent, hint and cancel view.
 * It also checks that a ProgressDismissConsumer handed an error dismisses the dialog, that the
 * cancel view closes a cancelable dialog, and that the progress timer ticks only while its
 * duration is positive.
 */
package app.fragment.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.qrcode2.ProgressDismissConsumer;

import com.velbeno.gifshow.fragment.ProgressFragment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The progress dialog: message, percent, hint, cancel and timer. */
@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {

    /**
     * Sets cancelable and the message before showDialog. It then runs the pending transaction and
     * idles the main looper so the dialog and its views exist when it returns.
     */
    private static ProgressFragment show(FragmentActivity activity, boolean cancelable) {
        ProgressFragment fragment = new ProgressFragment();
        fragment.setCancelable(cancelable);
        fragment.setMessage("Logging in");
        fragment.showDialog(activity.getSupportFragmentManager(), "runner");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void showsMessagePercentAndHintAndIsDismissedByItsCaller() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ProgressFragment fragment = show(activity, false);
        assertTrue(fragment.getDialog().isShowing());
        assertEquals("Logging in", fragment.progressText.getText().toString());
        // A non-cancelable dialog keeps its cancel view gone.
        assertEquals(View.GONE, fragment.cancelView.getVisibility());

        // The fraction 0.42 should read as 42 on the progress view, and the given label replaces
        // the message text.
        fragment.setPercent(0.42f, "42%");
        fragment.setHintText("Keep the app open");
        ShadowLooper.idleMainLooper();
        assertEquals(42f, fragment.progressView.getPercent(), 0.01f);
        assertEquals("42%", fragment.progressText.getText().toString());
        assertEquals(View.VISIBLE, fragment.hintTextView.getVisibility());

        // Handing the consumer a throwable dismisses the dialog. Once the transaction runs, the
        // tag no longer finds a fragment.
        new ProgressDismissConsumer(fragment).accept(new RuntimeException("failed"));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("runner"));
    }

    @Test
    public void cancelableDialogShowsCancelThatClosesIt() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ProgressFragment fragment = show(activity, true);
        assertEquals(View.VISIBLE, fragment.cancelView.getVisibility());
        // The cancel click goes through the main looper and a fragment transaction, so both are
        // flushed before checking.
        fragment.cancelView.performClick();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(fragment.isAdded());
    }

    @Test
    public void timerTicksOnlyWithAPositiveDuration() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ProgressFragment fragment = show(activity, false);
        AtomicInteger ticks = new AtomicInteger();
        // A 100 ms period over one simulated second should give some ticks; the exact count is not
        // asserted.
        fragment.setProgressTimer(100, ticks::incrementAndGet);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        int ticked = ticks.get();
        assertTrue(ticked > 0);
        // With the duration at zero, another half second leaves the count unchanged.
        fragment.progressTimerDuration = 0;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(ticked, ticks.get());
    }
}

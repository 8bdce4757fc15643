/*
 * Drives KrnFloatingFragment as a dialog inside a Robolectric activity. show() attaches the
 * fragment with a FloatingConfig under the krnFloatingConfig argument. It then flushes fragment
 * transactions and the main looper so the dialog exists before a test sends it key or touch
 * events. The tests cover back-key routing by backClosable, one back press per down/up pair, a
 * FloatingConfig surviving a Parcel round trip, and an outside touch closing the dialog.
 */
package app.krn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatingDialogBehaviourTest {

    /**
     * Counts the back presses routed to it and returns true, claiming each press as handled.
     */
    public static class RecordingRnFragment extends KwaiRnFragment {
        int backPresses;

        @Override
        public boolean onBackPressed() {
            backPresses++;
            return true;
        }
    }

    /**
     * Overrides the floating fragment's own onBackPressed so a test can count how often the dialog
     * hands a back key to it.
     */
    public static class CountingFloatingFragment extends KrnFloatingFragment {
        int backPresses;

        @Override
        public boolean onBackPressed() {
            backPresses++;
            return true;
        }
    }

    private static KrnFloatingFragment show(boolean backClosable) {
        return show(new KrnFloatingFragment(), backClosable);
    }

    /**
     * Generic so a subclass passed in comes back with its own type; each call sets up a fresh
     * activity.
     */
    private static <T extends KrnFloatingFragment> T show(T fragment, boolean backClosable) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.backClosable = backClosable;
        Bundle arguments = new Bundle();
        arguments.putParcelable("krnFloatingConfig", new FloatingConfig(builder));
        fragment.setArguments(arguments);
        fragment.show(activity.getSupportFragmentManager(), "floating");
        // executePendingTransactions makes show() take effect now, and idling the looper runs
        // posted work, so getDialog() is ready when this returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static void pressBack(Dialog dialog) {
        // Sends only ACTION_DOWN, then idles the looper so any close the key triggers has finished
        // before the caller asserts.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backGoesToTheRnPageWhileBackMayNotCloseElseItCloses() {
        KrnFloatingFragment kept = show(false);
        RecordingRnFragment rnPage = new RecordingRnFragment();
        // Puts the recording page in as the fragment's RN page, so the back press that is not
        // allowed to close the dialog can be counted there.
        kept.rnFragment = rnPage;
        pressBack(kept.getDialog());
        assertEquals(1, rnPage.backPresses);
        assertTrue(kept.getDialog().isShowing());

        KrnFloatingFragment closable = show(true);
        // isAnimating is set and then ResetFlagTask is run by hand on the fragment; the back press
        // that follows is expected to close it.
        closable.isAnimating = true;
        new ResetFlagTask(closable).run();
        pressBack(closable.getDialog());
        assertFalse(closable.isAdded());
    }

    @Test
    public void onePressOfBackIsHandledOnce() {
        CountingFloatingFragment fragment = show(new CountingFloatingFragment(), true);
        fragment.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A DOWN and an UP of the same key must count as one press, so only one of the two events
        // may reach onBackPressed.
        fragment.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, fragment.backPresses);
    }

    @Test
    public void aConfigRestoredFromAParcelKeepsItsSettings() {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.keepAlive = true;
        builder.maskClickable = true;
        builder.backClosable = true;
        FloatingConfig config = new FloatingConfig(builder);
        // navBarType and both animations are set after construction, so the parcel must also carry
        // fields set outside the builder.
        config.navBarType = 2;
        config.setEnterAnimation("bottom");
        config.setExitAnimation("top");
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // Rewinds to position 0 so CREATOR reads from where writeToParcel began.
        parcel.setDataPosition(0);
        FloatingConfig restored = FloatingConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(restored.keepAlive && restored.isMaskClickable() && restored.isBackClosable());
        assertEquals(2, restored.navBarType);
        assertEquals("bottom", restored.enterAnimation);
        assertEquals("top", restored.exitAnimation);
    }

    @Test
    public void aTouchOutsideClosesTheDialog() {
        KrnFloatingFragment fragment = show(false);
        long now = SystemClock.uptimeMillis();
        // ACTION_UP at (-5, -5) lies left of and above the dialog window. backClosable is false
        // here, so the close on an outside touch does not depend on back being allowed to close.
        fragment.getDialog().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -5f, -5f, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isAdded());
    }
}

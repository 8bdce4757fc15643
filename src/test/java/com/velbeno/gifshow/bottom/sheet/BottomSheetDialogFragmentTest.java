/*
 * Drives two bottom-sheet fragments under Robolectric. Once shown, the dialog variant's content
 * sits at translation zero. On dismissal it slides down, and the fragment leaves the manager only
 * after the main looper has run past the animation. The plain variant takes focus and removes
 * itself when the back key is released. Each step depends on settle() advancing the main looper by
 * one second in between.
 */
package com.velbeno.gifshow.bottom.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDialogFragmentTest {

    /**
     * Idling the main looper for one second lets posted work and animations due within that time
     * finish, so later assertions see the settled state.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theDialogSheetSlidesUpAndClosesAfterSlidingOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetDialogFragment sheet = new BottomSheetDialogFragment();
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        settle();

        View content = sheet.getView().findViewById(R.id.bottom_sheet_content);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(0f, content.getTranslationY(), 0f);

        sheet.dismissAllowingStateLoss();
        // Right after dismissal the fragment is still registered, so removal waits for the
        // slide-out rather than happening at once.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("sheet"));
        settle();
        // Only after settling has the content moved downward (positive translation), and only then
        // is the fragment gone.
        assertTrue(content.getTranslationY() > 0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sheet"));
    }

    @Test
    public void theBackKeyClosesAPlainFragmentSheet() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetFragment sheet = new BottomSheetFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, sheet, "sheet").commitNow();
        settle();

        View root = sheet.getView();
        // Focus on the root is checked first; the key events below are dispatched straight to it.
        assertTrue(root.hasFocus());
        // A key other than back is not consumed, so dispatchKeyEvent returns false for volume-up.
        assertFalse(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Only the release of the back key is sent, and the fragment is gone after settling, so
        // the up event alone closes it.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sheet"));
    }
}

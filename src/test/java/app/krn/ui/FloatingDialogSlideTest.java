/*
 * Exercises the half-screen KRN dialog that KwaiKrnDialogFragment.Companion.createFragment builds
 * from a FloatingConfig with foldState 1. It must be the V2 fragment and show its rn_bg mask at
 * the configured opacity. Its rn_container sheet must come to rest at the configured height. It
 * must slide out on back, and close on a mask tap only when the mask is clickable. Monitors are
 * started before each test and their holder is cleared after it.
 */
package app.krn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiKrnDialogFragment;
import com.kwai.kds.krn.api.page.KwaiKrnDialogFragmentV2;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatingDialogSlideTest {

    /** The monitors that the app's start runs; an earlier test in the process may have stopped them. */
    @Before
    public void startMonitors() {
        testing.MonitorLog.start();
    }

    @After
    public void stopMonitors() {
        // Setting the holder to null leaves later tests with no monitor running.
        app.monitor.MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void theHalfScreenDialogFadesInOverItsMaskAndSlidesOutOnBack() {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.launchModel = new LaunchModel.Builder().setBundleId("shop").setComponentName("Coupon").build();
        // With foldState 1 the factory returns the V2 fragment, as asserted just below.
        builder.foldState = 1;
        builder.backClosable = true;
        // The opacity arrives as text; "0.5" must end up as a mask alpha of 0.5.
        builder.maskOpacityText = "0.5";
        builder.height = 800;
        builder.width = 600;
        builder.title = "bottom";
        builder.subtitle = "bottom";
        KwaiKrnDialogFragment created = KwaiKrnDialogFragment.Companion.createFragment(new FloatingConfig(builder));
        assertTrue(created instanceof KwaiKrnDialogFragmentV2);
        KwaiKrnDialogFragmentV2 dialog = (KwaiKrnDialogFragmentV2) created;

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        dialog.show(activity.getSupportFragmentManager(), "floating");
        activity.getSupportFragmentManager().executePendingTransactions();
        // Advances the main looper 400 ms so the enter animations can run to their end before
        // alpha and translation are read.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);

        View mask = dialog.getDialog().findViewById(R.id.rn_bg);
        View sheet = dialog.getDialog().findViewById(R.id.rn_container);
        assertEquals(0.5f, mask.getAlpha(), 0.001f);
        // A translation of 0 means the sheet has finished sliding in.
        assertEquals(0f, sheet.getTranslationY(), 0.001f);
        // The sheet's layout height takes builder.height, 800, unchanged; the width of 600 is not
        // checked.
        assertEquals(800, sheet.getLayoutParams().height);

        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Another 400 ms lets the slide-out run to its end so its end handler fires.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The slide-out's end hides the mask and only then closes the dialog.
        assertFalse(dialog.isAdded());
        assertEquals(0f, mask.getAlpha(), 0.001f);
    }

    @Test
    public void aTapOnTheMaskClosesTheDialogOnlyWhenTheMaskIsClickable() {
        KwaiKrnDialogFragmentV2 kept = show(false);
        // With maskClickable false the tap must change nothing, so the dialog is still added after
        // the looper runs.
        kept.getDialog().findViewById(R.id.rn_bg).performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(kept.isAdded());

        KwaiKrnDialogFragmentV2 closable = show(true);
        closable.getDialog().findViewById(R.id.rn_bg).performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(closable.isAdded());
    }

    /**
     * Builds a minimal foldState-1 config where only maskClickable varies, shows it on a new
     * activity, and lets 400 ms pass before returning.
     */
    private static KwaiKrnDialogFragmentV2 show(boolean maskClickable) {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.launchModel = new LaunchModel.Builder().setBundleId("shop").setComponentName("Coupon").build();
        builder.foldState = 1;
        builder.maskClickable = maskClickable;
        builder.subtitle = "bottom";
        // The unchecked cast holds because foldState 1 yields the V2 fragment, which the first
        // test asserts.
        KwaiKrnDialogFragmentV2 dialog = (KwaiKrnDialogFragmentV2) KwaiKrnDialogFragment.Companion.createFragment(new FloatingConfig(builder));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        dialog.show(activity.getSupportFragmentManager(), "floating");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        return dialog;
    }
}

/*
 * Opens the slide-to-full-screen bottom sheet over a GifshowActivity on a screen fixed by
 * qualifier, so the measured heights are stable. open() adds the fragment to android.R.id.content
 * with foldRatioText 0.5, displayMode 1 and the chosen mask setting, then idles the main looper
 * for a second. The tests check the half-height layout, a drag that dismisses, a mask tap that
 * closes only when the mask is clickable, and the onFloatingMaskClick event sent to the page. The
 * KrnReset rule sets up KRN state for each test.
 */
package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;


import app.krn.ui.FloatingConfig;
import krncontext.KrnContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.junit.rules.TestRule;
import testing.KrnReset;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class KwaiKrnBottomSheetSlideFullScreenFragmentTest {

    /**
     * A concrete subclass that Robolectric can build as the host; it adds nothing.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Rule
    public final TestRule krn = KrnReset.started();

    @Test
    public void opensAtHalfHeightAndADragDownPastTheThresholdCloses() {
        GifshowActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        KwaiKrnBottomSheetSlideFullScreenFragment fragment = open(activity, false);
        boolean[] dismissed = {false};
        // A one-element array lets the lambda record the dismissal.
        fragment.setDismissListener(() -> dismissed[0] = true);

        // The sheet rises to half the screen height, with the page under its navigation bar.
        int screenHeight = fragment.getContentRoot().getHeight();
        // With foldRatioText 0.5 the sheet is half the content root height in whole pixels; a 781
        // px root gives 390.
        assertEquals(fragment.bottomSheetHeight, screenHeight / 2);
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, the rest state at half height.
        assertEquals(4, fragment.mBottomSheetBehavior.getState());
        assertEquals(screenHeight / 2, fragment.getContainer().getTop());
        assertSame(fragment.requireView().findViewById(R.id.rn_sheet_content),
                fragment.rnFragment.requireView().getParent());
        assertEquals(screenHeight / 2,
                fragment.floatingConfig.getLaunchModel().getLaunchOptions().getInt("halfScreenHeight"));

        // A drag of 70% of the half height down, then release: the sheet hides and the page goes.
        View root = fragment.getContentRoot();
        int top = fragment.getContainer().getTop();
        long down = SystemClock.uptimeMillis();
        // The touch starts 20 px below the sheet top. Ten moves of 7% of half the height each
        // follow, 16 ms apart, so with a half height of 400 each step is 28 px and the total is
        // 280 px.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, top + 20, 0));
        for (int step = 1; step <= 10; step++) {
            float y = top + 20 + step * 0.07f * screenHeight / 2;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        // The release is at the last move's y, 176 ms after the down event.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, 200,
                top + 20 + 0.7f * screenHeight / 2, 0));
        // Two seconds of main-looper time let the hide animation and the dismissal complete.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        assertTrue(dismissed[0]);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void aTapOnTheMaskClosesTheSheetOnlyWhenTheMaskIsClickable() {
        GifshowActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        KwaiKrnBottomSheetSlideFullScreenFragment kept = open(activity, false);
        // With maskClickable false, a tap on rn_bg must leave the fragment added. The second
        // sheet, with true, must be removed.
        kept.requireView().findViewById(R.id.rn_bg).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(kept.isAdded());

        KwaiKrnBottomSheetSlideFullScreenFragment closable = open(activity, true);
        closable.requireView().findViewById(R.id.rn_bg).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(closable.isAdded());
    }

    @Test
    public void aTapOnTheMaskSendsOnFloatingMaskClickToThePage() {
        GifshowActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        KwaiKrnBottomSheetSlideFullScreenFragment fragment = open(activity, true);
        KrnContext krnContext = (KrnContext) fragment.rnFragment.getKrnContext();
        List<String> events = new ArrayList<>();
        // Records the name of every JS event sent through the page's current React context, in
        // order.
        krnContext.getReactInstanceManager().getCurrentReactContext().addJsEventListener((name, data) -> events.add(name));

        fragment.requireView().findViewById(R.id.rn_bg).performClick();

        // The page hears the tap first; the closing sheet then tells it of its sliding state.
        assertEquals("onFloatingMaskClick", events.get(0));
        // The container registered in the KRN context must be the page fragment's realFragment.
        assertSame(fragment.rnFragment.realFragment, krnContext.getContainer());
    }

    private static KwaiKrnBottomSheetSlideFullScreenFragment open(GifshowActivity activity, boolean maskClickable) {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.launchModel = new LaunchModel.Builder().setBundleId("B").setComponentName("C").build();
        builder.foldRatioText = "0.5";
        builder.displayMode = 1;
        builder.maskClickable = maskClickable;
        KwaiKrnBottomSheetSlideFullScreenFragment fragment =
                KwaiKrnBottomSheetSlideFullScreenFragment.newInstance(new FloatingConfig(builder));
        // commitNow attaches the fragment at once; the idle that follows lets layout and posted
        // setup run before the fragment is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return fragment;
    }
}

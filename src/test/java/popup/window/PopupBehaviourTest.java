/*
 * The show helper builds a popup whose content is one TextView and logs its visibility callbacks
 * as strings in the shared events list. Each test compares that list with the expected order.
 * Tests drive the main looper by hand with ShadowLooper so posted show, animation and removal
 * steps run, and they send touch and key events to the container view that holds popupView. Other
 * tests cover a popup added straight to the window, with flags taken from its builder, and
 * KeyboardLayoutListener turning changes in the visible frame into keyboard open and close
 * heights.
 */
package popup.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import dialog.ScaleInAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A popup over an activity: show (with its animation), outside touch, back key, detach. */
@RunWith(RobolectricTestRunner.class)
public class PopupBehaviourTest {

    /**
     * Filled by the popup listener and by the keyboard listener. JUnit makes a new test instance
     * for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds and shows a popup that logs show, cancel and dismiss with their reason codes.
     * cancelable decides whether a back key or an outside touch may cancel it, and in may be null
     * for no entry animation.
     */
    private Popup show(Activity activity, boolean cancelable, PopupInterface.AnimationCallback in) {
        Popup.Builder builder = new Popup.Builder(activity)
                .setCancelable(cancelable)
                .setInAnimationCallback(in)
                .setViewCallback((popup, inflater, parent, state) -> {
                    TextView text = new TextView(parent.getContext());
                    text.setText("Hello");
                    return text;
                });
        return builder.show(new PopupInterface.OnVisibilityListener() {
            @Override
            public void onShow(Popup popup) {
                events.add("show");
            }

            @Override
            public void onCancel(Popup popup, int reason) {
                events.add("cancel " + reason);
            }

            @Override
            public void onDismiss(Popup popup, int reason) {
                events.add("dismiss " + reason);
            }
        });
    }

    /**
     * The container is the parent of popupView; once the popup is taken away, the container's own
     * parent becomes null.
     */
    private static ViewGroup container(Popup popup) {
        return (ViewGroup) popup.popupView.getParent();
    }

    @Test
    public void showsWithItsAnimationAndATouchOutsideCancelsIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Popup popup = show(activity, true, ScaleInAnimator.INSTANCE);
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        assertNotNull(container(popup).getParent());
        // Idling 400 ms of looper time lets the scale-in animation finish, so animating is false
        // afterwards.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(popup.animating);
        assertEquals("[show]", events.toString());

        ViewGroup container = container(popup);
        long now = SystemClock.uptimeMillis();
        // A down event at (1, 1) on the container is treated as a touch outside the content. It
        // cancels the cancelable popup at once, but the container leaves the view tree only after
        // the looper runs.
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(popup.isShowing());
        ShadowLooper.idleMainLooper();
        assertNull(container.getParent());
        // An outside touch is reason 2, and the cancel callback comes before the dismiss with the
        // same reason.
        assertEquals("[show, cancel 2, dismiss 2]", events.toString());
    }

    @Test
    public void aPopupWhoseOutAnimatorGivesNoAnimatorIsStillTakenAway() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Popup popup = new Popup.Builder(activity)
                .setOutAnimator(view -> null)
                .setViewCallback((shown, inflater, parent, state) -> new TextView(parent.getContext()))
                .build();
        popup.show();
        ShadowLooper.idleMainLooper();
        ViewGroup container = container(popup);
        popup.dismiss();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(container.getParent());
        assertFalse(popup.animating);
    }

    @Test
    public void backKeyCancelsOnlyACancelablePopupAndDetachDismisses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Popup fixed = show(activity, false, null);
        ShadowLooper.idleMainLooper();
        View container = container(fixed);
        // The back key is consumed, returning true, even by a popup that may not be cancelled;
        // that popup stays showing.
        assertTrue(container.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(fixed.isShowing());

        Popup closable = show(activity, true, null);
        ShadowLooper.idleMainLooper();
        container(closable).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(closable.isShowing());
        // The back key cancels with reason 1.
        assertTrue(events.contains("cancel 1"));

        ((ViewGroup) container.getParent()).removeView(container);
        ShadowLooper.idleMainLooper();
        assertFalse(fixed.isShowing());
        assertTrue(events.contains("dismiss 0"));
    }

    @Test
    public void windowPopupTakesTheParamsOfItsBuilder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Popup.Builder builder = new Popup.Builder(activity)
                .setAddToWindow(true)
                .setViewCallback((popup, inflater, parent, state) -> new TextView(parent.getContext()));
        // These options are set as builder fields and must end up as FLAG_NOT_FOCUSABLE and
        // FLAG_NOT_TOUCH_MODAL in the window's layout params.
        builder.focusable = false;
        builder.notTouchModal = true;
        Popup popup = builder.build();
        popup.show();
        ShadowLooper.idleMainLooper();
        View container = (View) popup.popupView.getParent();
        // With setAddToWindow the container is added through the window manager rather than into a
        // ViewGroup, so its parent is not a ViewGroup.
        assertFalse(container.getParent() instanceof ViewGroup);
        android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) container.getLayoutParams();
        assertEquals(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                params.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                params.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT.
        assertEquals(-2, params.width);

        popup.dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(container.getParent());
    }

    @Test
    public void aShrinkingVisibleFrameReportsTheKeyboardOpenAndGrowingReportsItClosed() {
        // A one-element array lets the anonymous view read a height that the test changes between
        // layout passes.
        int[] visible = {2000};
        View decor = new View(Robolectric.setupActivity(Activity.class)) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, 1000, visible[0]);
            }
        };
        // The view is 1000 by 2000. The first pass at full height reports nothing. Shrinking the
        // visible frame to 1200 reports open 800, which is 2000 minus 1200, and going back to 2000
        // reports close 800.
        decor.layout(0, 0, 1000, 2000);
        KeyboardLayoutListener layout = new KeyboardLayoutListener(new WeakReference<>(decor),
                new WeakReference<>(new KeyboardListenerRegistry.KeyboardHeightListener() {
                    @Override
                    public void onKeyboardOpen(int height) {
                        events.add("open " + height);
                    }

                    @Override
                    public void onKeyboardClose(int height) {
                        events.add("close " + height);
                    }
                }));
        layout.onGlobalLayout();
        visible[0] = 1200;
        layout.onGlobalLayout();
        visible[0] = 2000;
        layout.onGlobalLayout();
        assertEquals("[open 800, close 800]", events.toString());
    }
}

/*
 * Registers a ToastCallbackHandler that holds pending text as a KsToast listener, shows one toast,
 * and then advances the main looper in two steps. After the first step the handler has taken the
 * pending text; after the second, that text is found on screen in a view with id toast_text.
 */
package app.welvilio.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import app.toast.KsToast;

import com.kuaishou.llmerchant.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.ToastQueue;

/** A fans-group toast waiting in the handler shows once the current toast hides. */
@RunWith(RobolectricTestRunner.class)
public class ToastCallbackHandlerTest {

    /**
     * ToastQueue is static, so it is emptied before each test to keep toasts from earlier tests
     * out of this one.
     */
    @Before
    public void clearToastQueue() {
        ToastQueue.clear();
    }

    @Test
    public void pendingToastShowsAfterTheCurrentOneHides() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ToastNodeHolder holder = new ToastNodeHolder();
        holder.toastCallback = new ToastCallbackHandler();
        holder.toastCallback.pendingToast = "hi";
        // KsToast.listeners is a static list of weak references; the test swaps in its own list
        // and sets it back to null at the end.
        KsToast.listeners = new ArrayList<>();
        KsToast.listeners.add(new WeakReference<>(holder.toastCallback));

        KsToast.makeText(R.style.toast_style_info, "Joined");
        // After 2500 ms the first toast has run its course and the handler has taken the pending
        // text, so the field is null.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertNull(holder.toastCallback.pendingToast);
        // Another 20 ms lets the pending text show as a new toast.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole decor view, so exactly one match means the pending text shows once
        // and nowhere else.
        activity.getWindow().getDecorView().findViewsWithText(found, "hi", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertEquals(R.id.toast_text, found.get(0).getId());
        KsToast.listeners = null;
    }
}

/*
 * Tests the ui namespace's toast through two routes. A page's call goes through the shared
 * BridgeManager with its full settings, and the official flag sends it to the platform Toast.
 * UiHelper.showSimpleToast is then called on a fresh UiBridgeImpl, and the test reads the current
 * KsToast's builder to check the defaults it filled in. Toasts are timed on the main looper, so
 * the test advances that looper by hand.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import com.kwai.bridge.BridgeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.toast.KsToast;
import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;

/** The ui namespace's toast as pages and the helper reach it: the module registered at start. */
@RunWith(RobolectricTestRunner.class)
public class UiBridgeImplTest {
    /**
     * Collects ok or code:message from the page call's callback.
     */
    private final List<String> results = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void letTheToastsEnd() {
        // Runs the main looper ten seconds forward after each test so no pending toast is left
        // over.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void aPagesToastKeepsItsSettingsAndTheSimpleToastTakesTheDefaults() {
        // The context reports the activity and a null biz id.
        BridgeManager.instance.invoke(new BridgeContext() {
            public Context getContext() { return activity; }
            public String getBizId() { return null; }
        }, "ui", "showToast", "{\"type\":\"alert\",\"text\":\"Failed\",\"isOfficialToast\":true}",
                new BridgeCallback<Object>() {
                    public void onSuccess(Object result) { results.add("ok"); }
                    public void onError(int code, String message) { results.add(code + ":" + message); }
                });
        // Running the queued main-thread work is what makes the toast appear before its text is
        // read.
        ShadowLooper.idleMainLooper();
        // An official toast is the platform's.
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());

        // Lets the first toast's time run out before the simple toast is shown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        UiHelper.showSimpleToast(new UiBridgeImpl(), "normal", "hi");
        ShadowLooper.idleMainLooper();
        // The KsToast now current is the simple one, and its builder holds the settings it was
        // given.
        KsToast.Builder simple = KsToast.getCurrent().builder;
        assertEquals("hi", simple.getText().toString());
        // The defaults are duration 0, not official and not added to the window.
        assertEquals(0, simple.duration);
        assertFalse(simple.official || simple.addToWindow);
        // Only the page call has a callback, so exactly one ok is expected.
        assertEquals("[ok]", results.toString());
    }
}

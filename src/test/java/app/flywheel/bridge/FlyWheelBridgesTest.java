/*
 * Calls the flywheelInvokeBridge function from FlyWheelBridgeSupplier with a namespace, method
 * name, JSON params and two callbacks. The call itself returns null, and the outcome arrives later
 * on the main looper. A known method posts its result to the success callback, an unknown method
 * reaches only the error callback, and a non-string namespace is refused at once with an
 * IllegalArgumentException.
 */
package app.flywheel.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import runtime.Callback;
import runtime.Function2;

/** Scripts reach any registered native bridge through flywheelInvokeBridge. */
@RunWith(RobolectricTestRunner.class)
public class FlyWheelBridgesTest {

    @Test
    public void invokeBridgeReturnsNullAndPostsTheResultToTheSuccessCallback() {
        // The app's tool namespace (app.bridge5.ToolBridgeImpl, registered at start) reads the clipboard.
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "copied"));
        List<Object> ok = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        // Each callback keeps what it receives, so the assertions can tell which one fired and
        // with what.
        Callback success = (context, name) -> ok.add(context.getResult());
        Callback error = (context, name) -> errors.add(name);
        Function2 invoke = FlyWheelBridgeSupplier.instance.get().get("flywheelInvokeBridge");

        // Arguments are positional: namespace, method, params JSON, success callback, error
        // callback.
        Object returned = invoke.invoke(null, new Object[] {"tool", "getClipBoard", "{}", success, error});
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNull(returned);
        // The clipboard text set above comes back as a JSON object under the key text.
        assertEquals(List.of("{\"text\":\"copied\"}"), ok);
        assertTrue(errors.isEmpty());

        invoke.invoke(null, new Object[] {"tool", "noSuchMethod", "{}", success, error});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The unknown method produces exactly one error call, carrying the name shown, and no new
        // success.
        assertEquals(List.of("bridgeSuccessCallback"), errors);

        try {
            // Argument 0 is an int, so the call throws synchronously instead of reporting through
            // a callback.
            invoke.invoke(null, new Object[] {7, "getClipBoard", "{}", success, error});
            throw new AssertionError("a non-string bridge name is refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("args0 must be string"));
        }
    }
}

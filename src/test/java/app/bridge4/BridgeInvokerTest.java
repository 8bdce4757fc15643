/*
 * Checks how DefaultBridgeInvoker and MainThreadBridgeInvoker handle a call. A bridge that throws
 * is still timed. Its failure goes to the callback unless the call's InvokeConfig turns catchError
 * off, in which case it is rethrown. The context a bridge receives depends on whether it is a
 * plain Bridge or a TrackerBridge.
 */
package app.bridge4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bridgecommon.Bridge;
import bridgecommon.BridgeCallback;
import bridgecommon.TrackerBridge;
import bridgeconfig.InvokeConfig;

import com.kwai.bridge.exception.BridgeInvokeException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tracker.BridgeContext;
import tracker.FmpTracker;

/** Bridge calls are traced even when they throw; failures reach the callback or the caller. */
@RunWith(RobolectricTestRunner.class)
public class BridgeInvokerTest {
    private final BridgeContext page = new BridgeContext() {};
    private final List<String> failures = new ArrayList<>();
    /**
     * Records each failure as code:message, in call order.
     */
    private final BridgeCallback<Object> callback = (code, message, extra) -> failures.add(code + ":" + message);

    @Test
    public void throwingBridgeIsTracedAndReported() {
        FmpTracker call = new FmpTracker("ui", "showToast", page, null);
        new DefaultBridgeInvoker().invoke(call, (context, params, cb) -> {
            throw new IllegalStateException("boom");
        }, "{}", callback);
        // cost is recorded even though the bridge threw.
        assertTrue(call.cost >= 0);

        FmpTracker own = new FmpTracker("ui", "showToast", page, null);
        new DefaultBridgeInvoker().invoke(own, (context, params, cb) -> {
            throw new BridgeInvokeException(412, "bad params", null);
        }, "{}", callback);
        // A plain exception reaches the callback as code 300 with a null message, while a
        // BridgeInvokeException keeps its own code and message.
        assertEquals("[300:null, 412:bad params]", failures.toString());

        InvokeConfig strict = new InvokeConfig();
        strict.catchError = false;
        FmpTracker rethrown = new FmpTracker("ui", "showToast", page, strict);
        // With catchError off, the exception leaves invoke rather than reaching the callback, and
        // cost is still recorded.
        assertThrows(IllegalStateException.class, () -> new DefaultBridgeInvoker().invoke(rethrown,
                (context, params, cb) -> {
                    throw new IllegalStateException("boom");
                }, "{}", callback));
        assertTrue(rethrown.cost >= 0);
    }

    @Test
    public void contextIsTheCallersOrTheCall() {
        FmpTracker call = new FmpTracker("ui", "showToast", page, null);
        BridgeContext[] seen = new BridgeContext[2];
        // The cast gives the lambda the plain Bridge type so it is not taken as a TrackerBridge.
        new MainThreadBridgeInvoker().invoke(call, (Bridge<Object>) (context, params, cb) -> seen[0] = context, "{}", callback);
        TrackerBridge<Object> tracker = (context, params, cb) -> seen[1] = context;
        new MainThreadBridgeInvoker().invoke(call, tracker, "{}", callback);
        // Work from MainThreadBridgeInvoker is read only after the main looper has been idled.
        ShadowLooper.idleMainLooper();
        // A plain bridge receives the page context, while a tracker bridge receives the FmpTracker
        // call itself.
        assertSame(page, seen[0]);
        assertSame(call, seen[1]);
    }
}

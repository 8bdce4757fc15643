/*
 * Shows that CloudIdBridge hands a change notification to every registered callback through its
 * provider's URI, even when an earlier callback throws. Delivery happens on the main looper, so
 * the test idles it before checking.
 */
package app.cloudid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudIdBridgeTest {

    @Test
    public void notifyChangeReachesEachCallbackThroughTheProvidersUri() {
        // As the system does at start, create the manifest's provider; it starts the bridge.
        Robolectric.setupContentProvider(CloudIdProvider.class, "com.kuaishou.llmerchant.cloudid");
        List<String> received = new ArrayList<>();
        CloudIdBridge bridge = CloudIdBridge.getInstance();
        bridge.callbacks.add(message -> {
            throw new IllegalStateException("a failing callback does not stop the others");
        });
        bridge.callbacks.add(received::add);

        bridge.notifyChange2("x");
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one message reaches the working callback, and it is not the "x" passed to
        // notifyChange2.
        assertEquals(List.of(""), received);
    }
}

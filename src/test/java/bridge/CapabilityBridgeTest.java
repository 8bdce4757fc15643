/*
 * Runs YodaIntentProvider's init module to register bridge methods, then checks the capability map
 * that CapabilityBridge builds for a BridgeContext on the test application.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bridgecontext.BridgeContext;
import yoda.YodaIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class CapabilityBridgeTest {

    @Test
    public void pageCapabilitiesListTheRegisteredMethodsPlusCanIUse() {
        // Runs before buildToolCapabilities so that the methods it registers are in the registry
        // being listed.
        new YodaIntentProvider().createInitModule().execute();

        Map<String, List<String>> capabilities =
                CapabilityBridge.buildToolCapabilities(new BridgeContext(RuntimeEnvironment.getApplication(), null));

        // The bridge registry is process-wide: other tests may have added tool methods before.
        assertEquals(Collections.singletonList("dispatchGlobalEvent"), capabilities.get("event"));
        // The test uses contains instead of equality because the tool list may hold extra entries.
        assertTrue(capabilities.get("tool").contains("canIUse"));
    }
}

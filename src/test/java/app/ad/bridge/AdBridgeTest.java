/*
 * Calls ad bridges through the BridgeCalls helper, using the namespaces the scenes report for a
 * null argument. Each call must be found and must answer as it does when no ad is available.
 */
package app.ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The ad bridges as pages reach them after start, under their scene names: this device has no ads. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {

    /**
     * Builds a fresh BridgeCalls for every call, so answers from one call never mix into another.
     * The assertion message is namespace and method, for example "advertise.getAdInfo", so a
     * missing bridge names itself.
     */
    private static List<String> call(String namespace, String name, String params) {
        BridgeCalls bridge = new BridgeCalls();
        bridge.call(null, namespace, name, params);
        assertTrue(namespace + "." + name, bridge.found);
        return bridge.answers;
    }

    @Test
    public void adCallsFromAPageAnswerThatNoAdIsAvailable() {
        assertEquals("advertise", AdvertiseScene.getSceneName(null));
        List<String> info = call(AdvertiseScene.getSceneName(null), "getAdInfo", "{}");
        assertEquals(1, info.size());
        // getAdInfo must answer exactly once, with text that begins with the code -1 followed by
        // the no-ad message.
        assertTrue(info.get(0), info.get(0).startsWith("-1:no ad"));
        assertEquals(1, call(AdvertiseScene.getSceneName(null), "openAdWebView", "{\"url\":\"https://a.test/ad\"}").size());
        assertEquals(1, call(KwaiAdScene.getSceneName(null), "callAdBridge", "{}").size());
        // This bridge is called with null params and its single answer must be the literal text
        // false.
        assertEquals("false", call(NeoAdScene.getSceneName(null), "isLivePluginAvailable", null).get(0));
    }
}

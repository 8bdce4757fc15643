/*
 * Drives the "growth" bridge namespace with no activity. It checks quick-login info against its
 * expiry, the simulated id that simSetId overrides while the origin id stays, switch-backed config
 * lookups, the no-SIM refusal and the K-card SMS answer.
 */
package jsbridge2;

import static org.junit.Assert.assertEquals;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import device.DeviceInfo;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The growth namespace as pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeImplTest {
    private final BridgeCalls bridge = new BridgeCalls("growth");
    private final List<String> results = bridge.answers;

    @Test
    public void quickLoginInfoIsTheSavedUserAndTokenUntilTheTokenExpires() {
        // One hour ahead, so the first read answers the saved user and token; the second save
        // expires a millisecond in the past and is answered "-1:no quick login info".
        long expire = System.currentTimeMillis() + 3_600_000L;
        DeviceInfo.setQuickLogin("42", "tok", expire);
        bridge.call(null, "getQuickLoginInfo", "{}");
        DeviceInfo.setQuickLogin("42", "tok", System.currentTimeMillis() - 1);
        bridge.call(null, "getQuickLoginInfo", "{}");
        assertEquals(Arrays.asList("{\"result\":1,\"userId\":\"42\",\"quickLoginToken\":\"tok\",\"expireTime\":" + expire + "}",
                "-1:no quick login info"), results);
    }

    @Test
    public void aSetSimIdIsUsedUntilRestartWhileTheOriginIdStays() {
        // The origin answer is captured first. After simSetId 7, simId answers 7, while
        // simOriginId and simRestart both answer the captured origin string.
        bridge.call(null, "simOriginId", "{}");
        String origin = results.get(0);
        bridge.call(null, "simSetId", "{\"id\":7}");
        bridge.call(null, "simId", "{}");
        bridge.call(null, "simOriginId", "{}");
        bridge.call(null, "simRestart", "{}");
        assertEquals(Arrays.asList(origin, "{\"result\":1}", "{\"result\":1,\"id\":7}", origin, origin), results);
    }

    @Test
    public void uagConfigAndItsSubKeysComeFromTheSwitchStore() {
        // Before any switch is stored the lookup answers "-1:no config". Once JSON is stored under
        // UAG_CONFIG_KEY, subKey "popup" answers its object and an absent subKey still answers
        // "-1:no config".
        bridge.call(null, "getUAGConfig", "{}");
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap(JsBridgeImpl.UAG_CONFIG_KEY, "{\"popup\":{\"days\":3}}"));
        bridge.call(null, "getUAGSubConfig", "{\"subKey\":\"popup\"}");
        bridge.call(null, "getUAGSubConfig", "{\"subKey\":\"other\"}");
        assertEquals(Arrays.asList("-1:no config", "{\"result\":1,\"config\":{\"days\":3}}", "-1:no config"), results);
    }

    @Test
    public void withoutASimCardTheCarrierAccountIsRefused() {
        // With no SIM card in the test environment, the account call is refused with -1.
        bridge.call(null, "simAccount", "{\"type\":1}");
        assertEquals(Arrays.asList("-1:no sim card"), results);
    }

    @Test
    public void smsActiveKCardGetsThePagesNumber() {
        // Answered with result 1 only; no other output is checked.
        bridge.call(null, "smsActiveKCard", "{\"phoneNumber\":\"10086\",\"content\":\"KK\"}");
        assertEquals(Arrays.asList("{\"result\":1}"), results);
    }
}

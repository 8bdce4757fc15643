/*
 * Checks that starting the KRN initializer passes the NSR business switch to the shared rules
 * object. The switch JSON for bundle home and component Main blocks code 7 and sets a minimum
 * version code of 5. So 6 is allowed, while 7, 4 and any other component are refused. KRN state is
 * reset before and after, so no earlier initializer state carries over.
 */
package nsr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import app.krn.perf.KrnInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NsrBusinessConfigTest {

    @After
    public void tearDown() throws InterruptedException {
        testing.KrnReset.reset();
    }

    @Test
    public void krnStartHandsTheNsrBusinessSwitchToTheRulesThatGateCachedScreens() throws InterruptedException {
        testing.KrnReset.reset();
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("kdsNsrBussinessConfig",
                "{\"home\":{\"Main\":{\"BlockCodeList\":[7],\"MiniVersionCode\":5}}}"));

        // Starting the initializer is what loads the switch value into NsrRules, so the rules are
        // read only after this call.
        KrnInitializer.getInstance().logCallSource("nsr");

        NsrRules rules = NsrRules.getInstance();
        assertTrue(rules.isCodeAllowed("home", "Main", 6));
        assertFalse(rules.isCodeAllowed("home", "Main", 7));
        assertFalse(rules.isCodeAllowed("home", "Main", 4));
        assertFalse(rules.isCodeAllowed("home", "Other", 6));
    }
}

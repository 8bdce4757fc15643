/*
 * Checks that each get on the KDS config provider builds a new dependency set and logs the "init
 * kds config" line. It also checks that the dark-mode config follows the app's night qualifier.
 */
package app.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.dependencies.AppDependencies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KdsConfigProviderTest {

    @Test
    public void eachCallBuildsAFreshDependencySetAndLogsIt() {
        // The log is cleared first, so the count below covers only these two calls.
        ShadowLog.clear();
        AppDependencies first = KdsConfigProvider.instance.get();
        AppDependencies second = KdsConfigProvider.instance.get();

        assertNotSame(first, second);
        // Even the logger inside the set is a new instance on each call.
        assertNotSame(first.logger, second.logger);
        assertEquals(RuntimeEnvironment.getApplication(), first.getApplication());
        // One "init kds config" line is logged per get, two in all.
        assertEquals(2, ShadowLog.getLogsForTag("KDS").stream().filter(l -> l.msg.contains("init kds config")).count());
    }

    @Test
    public void kpnAndDarkModeComeFromTheApp() {
        AppDependencies deps = KdsConfigProvider.instance.get();
        assertFalse(deps.configProvider.isEnabled());
        // The same deps object flips to enabled after the night qualifier is set, so the provider
        // reads the mode when asked rather than at creation.
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(deps.configProvider.isEnabled());
    }
}

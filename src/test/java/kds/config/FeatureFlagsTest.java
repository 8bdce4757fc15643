/*
 * Checks that the lazy separate-cache flag reads its switch on first get and keeps that value. A
 * later switch update to "false" does not change what the flag returns.
 */
package kds.config;

import static org.junit.Assert.assertEquals;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @Test
    public void lazyFlagReadsItsSwitchOnceAndKeepsTheValue() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("KdsEnableSeperateCacheForEachJSEngine", "true"));
        assertEquals(Boolean.TRUE, FeatureFlags.separateCacheEnabled.get());

        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("KdsEnableSeperateCacheForEachJSEngine", "false"));
        assertEquals(Boolean.TRUE, FeatureFlags.separateCacheEnabled.get());
    }
}

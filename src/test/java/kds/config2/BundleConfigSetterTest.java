/*
 * Checks the config setters' effect on the shared feature flags. A disabled snapshot config is
 * stored as is and clears pluginDisabled, and each inverted switch setter stores the opposite of
 * the value it receives.
 */
package kds.config2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kds.config.FeatureFlags;
import kds.config.SnapshotConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleConfigSetterTest {

    @Test
    public void disabledSnapshotKeepsThePluginAndInvertedSwitchesStoreTheOpposite() {
        // Set true first so the false read below shows the setter cleared it.
        FeatureFlags.pluginDisabled = true;
        SnapshotConfig off = new SnapshotConfig();
        new BundleConfigSetter().onChanged(off);
        // a disabled snapshot decides alone: no KRN init params are consulted
        assertSame(off, FeatureFlags.snapshotConfig);
        assertFalse(FeatureFlags.pluginDisabled);

        // true stores false and false stores true.
        new InvertedSwitchSetter().onChanged(true);
        assertFalse(FeatureFlags.invertedSwitch);
        new OtherInvertedSwitchSetter().onChanged(false);
        assertTrue(FeatureFlags.otherInvertedSwitch);
    }
}

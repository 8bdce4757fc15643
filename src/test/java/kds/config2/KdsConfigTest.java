/*
 * Checks the KDS config defaults when nothing is configured: preload delay, shared runtime count,
 * code cache size, the bundle event switch, and the shared-runtime whitelist.
 */
package kds.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KdsConfigTest {

    @Test
    public void defaultsApplyWithNothingConfigured() {
        assertEquals(2000L, KdsConfig.preloadDelayTimeMs.getValue());
        assertEquals(3, KdsConfig.getSharedRuntimeNumConfig());
        assertEquals(62914560, KdsConfig.codeCacheStorageSizeConfig.getValue());
        assertTrue(KdsConfig.isBundleEventEnabled());
        // The shared-runtime whitelist defaults to the one "enable all" group.
        assertEquals("WhateverEnableAll", KdsConfig.getShareRuntimeBundleGroups().get(0).bundleList.get(0));
        // The whitelist checker sees the same default "enable all" group.
        assertTrue(WhiteListChecker.hasWhateverEnableAll());
    }
}

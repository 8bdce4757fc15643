/*
 * Checks that KeyConfigChangeListener forwards a key config's resolve config to every listener in
 * APIConfig.Companion.resolveConfigListeners. A key config with no feature config produces no
 * call. Once mFeatureConfig.mResolveConfig is set, exactly one call arrives, and it carries that
 * same JsonObject instance.
 */
package com.kwai.framework.network.keyconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import apiconfig.APIConfig;
import apiconfig.ResolveConfigListener;

import com.google.gson.JsonObject;

import feature.FeatureConfig;

import java.util.ArrayList;
import java.util.List;

import network.keyconfig.KeyConfig;

import org.junit.Test;

public class KeyConfigChangeListenerTest {

    @Test
    public void aNewResolveConfigReachesTheListenersAndAKeyConfigWithoutOneDoesNot() {
        List<JsonObject> received = new ArrayList<>();
        // The method reference records each JsonObject handed to the listener.
        ResolveConfigListener listener = received::add;
        APIConfig.Companion.resolveConfigListeners.add(listener);
        try {
            KeyConfig keyConfig = new KeyConfig();
            new KeyConfigChangeListener().onKeyConfigChanged(keyConfig);
            assertEquals(0, received.size());

            keyConfig.mFeatureConfig = new FeatureConfig();
            keyConfig.mFeatureConfig.mResolveConfig = new JsonObject();
            new KeyConfigChangeListener().onKeyConfigChanged(keyConfig);
            assertEquals(1, received.size());
            assertSame(keyConfig.mFeatureConfig.mResolveConfig, received.get(0));
        } finally {
            // Removed in finally because the listener list is shared across the process and
            // outlives this test.
            APIConfig.Companion.resolveConfigListeners.remove(listener);
        }
    }
}

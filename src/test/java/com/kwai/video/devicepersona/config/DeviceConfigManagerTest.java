/*
 * Drives DeviceConfigManager through the config reader: a JSON string is pushed under the
 * devicepersonasdk key and the manager's levels, encoder capability and listeners are checked. The
 * first test shows the empty state and then that a push alone, with no further updateConfig call,
 * updates the level and reaches a listener registered earlier. The second shows
 * DPBenchmarkConfigs.prepare turning named test flags into a bit mask and taking encodeCheckType
 * from the manager.
 */
package com.kwai.video.devicepersona.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import azeroth.Azeroth;
import config.JsonConfigReader;

import com.kwai.video.devicepersona.benchmark.DPBenchmarkConfigs;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigManagerTest {

    /**
     * The cast assumes the reader held by Azeroth is a JsonConfigReader.
     */
    private static void pushConfig(String json) {
        ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader()).update(null, "devicepersonasdk", json);
    }

    @Test
    public void aFetchedConfigGivesLevelsEncodeCapabilityAndWakesWaitingListeners() {
        DeviceConfigManager manager = DeviceConfigManager.getInstance();
        // A null config puts the singleton into its empty state whatever an earlier test left
        // behind: level -1 and canEncodeUseHigh false.
        pushConfig(null);
        manager.updateConfig();
        assertFalse(manager.canEncodeUseHigh());
        assertEquals(-1, manager.getDeviceLevel("edit"));

        AtomicInteger heard = new AtomicInteger(-2);
        DeviceConfigManager.OnDeviceLevelReadyListener listener = heard::set;
        manager.setDeviceLevelListener(listener, "edit");

        // deviceLevels is itself a JSON string nested inside the JSON, hence the doubly escaped
        // quotes; it maps the scene edit to level 2.
        pushConfig("{\"config\":{\"deviceLevels\":\"{\\\"edit\\\":2}\","
                + "\"deviceStrategyConfigs\":{\"common\":{\"encoderCheckType\":1}}}}");

        assertEquals(2, heard.get());
        assertEquals(2, manager.getDeviceLevel("edit"));
        assertTrue(manager.canEncodeUseHigh());
    }

    @Test
    public void benchmarkFlagsJoinTheNamedTestsAndAnUnsetEncodeCheckFollowsTheDevice() {
        pushConfig("{\"config\":{\"deviceStrategyConfigs\":{\"common\":{\"encoderCheckType\":1}}}}");
        DeviceConfigManager.getInstance().updateConfig();
        DPBenchmarkConfigs configs = new DPBenchmarkConfigs();
        configs.autoTestConfigs = new HashMap<>();
        configs.autoTestConfigs.put("decoder", 1.0);
        configs.autoTestConfigs.put("cpu", 1.0);
        configs.autoTestConfigs.put("gpu", 1.0);
        configs.autoTestConfigs.put("unknown", 1.0);

        configs.prepare(false);

        // 49 is 32 + 16 + 1, three set bits for the three recognised names; the key unknown adds
        // no bit.
        assertEquals(49, configs.getAutoBenchmarkConfig());
        // encodeCheckType was left unset on configs, so prepare takes the 1 pushed under
        // deviceStrategyConfigs.common.
        assertEquals(1, configs.encodeCheckType);
    }
}

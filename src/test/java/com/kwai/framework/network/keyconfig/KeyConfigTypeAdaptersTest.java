/*
 * Checks key-config JSON mapping along two routes. The first test installs IocTable and then uses
 * GsonRegistry.kwaiGson. It parses a nested KeyConfig containing an unknown key "x", writes a
 * TimeRange back to text, and expects a bare JSON string to parse as null. The second test drives
 * WebLocationConfigModel$TypeAdapter directly on AllEnableFlags.
 */
package com.kwai.framework.network.keyconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import app.gson.GsonRegistry;
import network.keyconfig.AllEnableFlags;
import network.keyconfig.KeyConfig;
import network.keyconfig.TimeRange;
import testing.IocTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key-config Stag adapters read and write their JSON keys. */
@RunWith(RobolectricTestRunner.class)
public class KeyConfigTypeAdaptersTest {
    /**
     * Plain Gson handed to the adapter that the second test builds.
     */
    private final Gson gson = new Gson();

    @Test
    public void programGsonReadsTheKeyConfigThroughTheStagFactories() {
        // Called before kwaiGson is used in this test.
        IocTable.install();
        // JSON keys map to m-prefixed fields, such as baseConfig to mBaseConfig and retryTimes to
        // mRetryTimes; the extra "x" key shows that an unknown key does not stop the parse.
        KeyConfig config = GsonRegistry.kwaiGson.fromJson(
                "{\"baseConfig\":{\"serverTimestamp\":1700000000000,\"userProfile\":{\"userId\":\"42\"}},"
                        + "\"featureConfig\":{\"resolveConfig\":{\"ttl\":60},\"playerConfig\":{\"maxSpeedbps\":8192}},"
                        + "\"retryTimes\":3,\"x\":1,\"degradeConfig\":{\"enabled\":true}}", KeyConfig.class);
        assertEquals(Long.valueOf(1700000000000L), config.mBaseConfig.getServerTimestamp());
        assertEquals("42", config.mBaseConfig.getUserProfile().mUserId);
        // resolveConfig stays a raw JsonObject, so ttl is read as an element and converted with
        // getAsInt.
        assertEquals(60, config.mFeatureConfig.mResolveConfig.get("ttl").getAsInt());
        assertEquals(8192, config.mFeatureConfig.mPlayerConfig.mMaxSpeedbps);
        assertEquals(3, config.mRetryTimes);
        assertTrue(config.mDegradeConfig.isEnabled());
        TimeRange range = GsonRegistry.kwaiGson.fromJson("{\"start\":1,\"end\":2}", TimeRange.class);
        // Writing the parsed range back gives identical text, including the key order.
        assertEquals("{\"start\":1,\"end\":2}", GsonRegistry.kwaiGson.toJson(range));
        // A JSON string where an object belongs parses to null rather than throwing.
        assertNull(GsonRegistry.kwaiGson.fromJson("\"no\"", KeyConfig.class));
    }

    @Test
    public void enableFlagsUseTheirServerKeys() throws Exception {
        WebLocationConfigModel$TypeAdapter adapter = new WebLocationConfigModel$TypeAdapter(gson);
        AllEnableFlags flags = adapter.fromJson("{\"latlonAllEnable\":true}");
        assertTrue(flags.latLonAllEnable);
        // The key is latlonAllEnable while the field is latLonAllEnable, and llAllEnable, absent
        // from the input, is written as false.
        assertEquals("{\"latlonAllEnable\":true,\"llAllEnable\":false}", adapter.toJson(flags));
    }
}

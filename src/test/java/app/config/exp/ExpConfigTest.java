/*
 * Writes switch values through SwitchConfigManager and reads them back through ExpConfig and
 * CodeCacheStorageSizeConfig. The reads cover typed getters, namespaced lookups into a JSON
 * object, raw JSON elements and change listeners. A missing key or member yields the supplied
 * default.
 */
package app.config.exp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.config2.CodeCacheStorageSizeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ExpConfig over the ConfigCenter that the Application initialises with the switch store. */
@RunWith(RobolectricTestRunner.class)
public class ExpConfigTest {

    /**
     * Each call updates the store with one key whose value is JSON text, so "false" and "10" parse
     * as literals.
     */
    private static void setSwitch(String key, String json) {
        Map<String, String> values = new HashMap<>();
        values.put(key, json);
        SwitchConfigManager.getInstance().updateSwitches(values);
    }

    @Test
    public void typedValuesComeFromTheStoreAndMissingKeysGiveTheDefault() {
        assertTrue(ExpConfig.INSTANCE.getBoolean("missingKey", true));
        // Unset, the size is 62914560, which is 60 × 1024 × 1024. After the switch is set to 10 it
        // reads 10485760, which is 10 × 1024 × 1024, so the switch value is scaled by 1024 × 1024.
        assertEquals(62914560, CodeCacheStorageSizeConfig.INSTANCE.invoke().intValue());
        setSwitch("KdsMaxCodeCacheStorageSize", "10");
        setSwitch("enableThing", "false");
        assertEquals(10485760, CodeCacheStorageSizeConfig.INSTANCE.invoke().intValue());
        assertFalse(ExpConfig.INSTANCE.getBoolean("enableThing", true));
        assertEquals(0.5, ExpConfig.INSTANCE.getDouble("missingRatio", 0.5), 0);
    }

    @Test
    public void namespacedAndJsonValuesReadTheMemberOfTheNamespaceObject() {
        setSwitch("krn", "{\"delay\":2500}");
        assertEquals(2500, ExpConfig.INSTANCE.getValueInNamespace("krn", "delay", Integer.class, 2000).intValue());
        assertEquals(2000, ExpConfig.INSTANCE.getValueInNamespace("krn", "absent", Integer.class, 2000).intValue());
        assertEquals(new JsonPrimitive(2500), ExpConfig.INSTANCE.getJsonElement("krn", "delay", null));
        // With a null namespace and a missing key, the given default element comes back.
        assertEquals(new JsonPrimitive(7), ExpConfig.INSTANCE.getJsonElement(null, "missing", new JsonPrimitive(7)));
    }

    @Test
    public void listenerGetsEachNewValueParsedOrTheDefault() {
        List<Integer> seen = new ArrayList<>();
        ExpConfig.INSTANCE.addListener("limit", Integer.class, -1, seen::add);
        setSwitch("limit", "5");
        // The JSON null reaches the listener as the default -1, so the listener sees every change,
        // parsed or defaulted.
        setSwitch("limit", "null");
        assertEquals(2, seen.size());
        assertEquals(5, seen.get(0).intValue());
        assertEquals(-1, seen.get(1).intValue());
    }
}

/*
 * Checks ConfigStore against the app's shared preferences. A stored value reads back as set while
 * the raw preference string differs from it. A blank key, a missing key or a raw value that is not
 * valid stored text all read back as null.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Test
    public void setThenGetReturnsTheValueStoredEncrypted() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConfigStore.setConfigValue(ctx, "cfg", "k", "v");
        assertEquals("v", ConfigStore.getConfigValue(ctx, "cfg", "k"));
        // The raw preference under the same file and key is not the plain value.
        assertNotEquals("v", ctx.getSharedPreferences("cfg", 0).getString("k", null));
    }

    @Test
    public void blankKeyOrMissingValueGivesNull() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Written through ConfigWriter with a key of one space; reading that blank key gives null.
        ConfigWriter.saveConfigValue(ctx, "cfg", " ", "v");
        assertNull(ConfigStore.getConfigValue(ctx, "cfg", " "));
        assertNull(ConfigStore.getConfigValue(ctx, "cfg", "absent"));
        // A raw string planted straight into the preferences cannot be read back as stored text,
        // so the read gives null rather than throwing.
        ctx.getSharedPreferences("cfg", 0).edit().putString("bad", "not-cipher").commit();
        assertNull(ConfigStore.getConfigValue(ctx, "cfg", "bad"));
    }
}

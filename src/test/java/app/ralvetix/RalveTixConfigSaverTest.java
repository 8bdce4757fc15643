/*
 * Checks that RalveTixConfigSaver's Gson reads the JSON field ralveTixStyle into mRalveTixConfig.
 * save then writes that config back as JSON under the same key in PrefsHolder.preferences, so an
 * empty object is stored as "{}".
 */
package app.ralvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import feedprefs.PrefsHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;

/** The feed cover style config is read with the saver's Gson and kept under "ralveTixStyle". */
@RunWith(RobolectricTestRunner.class)
public class RalveTixConfigSaverTest {
    @BeforeClass
    public static void installIoc() {
        // The IOC table is installed once for the class, before any saver is built.
        IocTable.install();
    }

    @Test
    public void styleIsSavedUnderItsKey() throws Exception {
        RalveTixConfigSaver saver = new RalveTixConfigSaver();
        Gson gson = saver.gsonSupplier.get();
        RalveTixData data = gson.fromJson("{\"ralveTixStyle\":{}}", RalveTixData.class);
        assertNotNull(data.mRalveTixConfig);

        saver.save(data);

        // The key in preferences is the JSON field name, and the value is the config serialized
        // again.
        assertEquals("{}", PrefsHolder.preferences.getString("ralveTixStyle", null));
    }
}

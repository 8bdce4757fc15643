/*
 * Checks three small models: ControlData read from JSON by Gson, the validity check of
 * BottomBarEntry, and the JSON form and value equality of DeviceInfo.
 */
package app.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bottombar.BottomBarEntry;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;

public class ControlDataTest {

    @Test
    public void controlDataReadsItsPackageFromJson() {
        // Gson fills the package from the pkg key, so getPkg returns x.
        ControlData data = new Gson().fromJson("{\"pkg\":\"x\"}", ControlData.class);
        assertEquals("x", data.getPkg());
    }

    @Test
    public void bottomBarEntryIsValidWithEitherList() {
        BottomBarEntry entry = new BottomBarEntry();
        assertFalse(entry.isValid());
        // A left list holding one null element still counts as present, and that list alone makes
        // the entry valid.
        entry.mLeftBottomBarListItems = Collections.singletonList(null);
        assertTrue(entry.isValid());
    }

    @Test
    public void deviceInfoWritesItsWireKeysAndComparesByValue() {
        DeviceInfo info = new DeviceInfo();
        info.pkg = "x";
        info.versionCode = "7";
        // Fields left unset are written as empty strings, and versionCode goes out under the key
        // version_code.
        assertEquals("{\"pkg\":\"x\",\"did\":\"\",\"oaid\":\"\",\"version_code\":\"7\",\"version_name\":\"\"}",
                info.toString());
        DeviceInfo same = new Gson().fromJson(info.toString(), DeviceInfo.class);
        assertTrue(info.equals(same));
        // A null did no longer matches the empty did of the other object, so equals does not treat
        // null and empty as the same.
        same.did = null;
        assertFalse(same.equals(info));
    }
}

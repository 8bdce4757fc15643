/*
 * Checks when ReportManager reports a switch's affect event. It reports once per new version of a
 * key, with the previous version attached, and not for keys on the block list. The manager gets
 * preference storage from the test application and a reporter lambda that records each key and
 * value pair, so reports can be counted and their JSON read.
 */
package app.switchlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.switchconfig.SharedPreferencesWrapper;

import com.kwai.kmp.switchconfig.SwitchConfig;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    /**
     * Every config has the value true; only the version and tag differ between calls.
     */
    private static SwitchConfig config(String version, String tag) {
        SwitchConfig config = new SwitchConfig();
        config.setVarVer(version);
        config.setVarTag(tag);
        config.setValue(JsonElementKt.JsonPrimitive(true));
        return config;
    }

    @Test
    public void affectEventIsReportedOncePerVersionAndNotForBlockedKeys() {
        List<String[]> reports = new ArrayList<>();
        ReportManager manager = new ReportManager("SOURCE_DEFAULT",
                SharedPreferencesWrapper.provider(RuntimeEnvironment.getApplication()),
                (key, value) -> reports.add(new String[]{key, value}));
        // The sample rate is set to 1.0 so the counts below do not depend on sampling.
        manager.changeInfo.affectSampleRate = 1.0d;

        manager.reportAffectEvent("enableX", config("v1", "t1"));
        assertEquals(1, reports.size());
        assertEquals("KSWITCH_CONFIG_AFFECT", reports.get(0)[0]);
        String first = reports.get(0)[1];
        // The value is a JSON array of event objects; the first report for a key has an empty
        // oldVersion.
        assertTrue(first, first.startsWith("[{\"name\":\"enableX\",\"version\":\"v1\",\"oldVersion\":\"\",\"vartag\":\"t1\""));
        // The source field reads exampleapp, even though the manager was built with
        // SOURCE_DEFAULT.
        assertTrue(first, first.contains("\"source\":\"exampleapp\""));

        // The same version and tag again: the stored config matches, nothing is reported.
        manager.reportAffectEvent("enableX", config("v1", "t1"));
        assertEquals(1, reports.size());

        // A new version is reported with the previous one.
        manager.reportAffectEvent("enableX", config("v2", "t1"));
        assertEquals(2, reports.size());
        assertTrue(reports.get(1)[1], reports.get(1)[1].contains("\"version\":\"v2\",\"oldVersion\":\"v1\""));

        // The block list is read from changeInfo when reporting, so a key added after construction
        // still takes effect.
        manager.changeInfo.reportBlockKswitches.add("enableY");
        manager.reportAffectEvent("enableY", config("v1", "t1"));
        assertEquals(2, reports.size());
    }
}

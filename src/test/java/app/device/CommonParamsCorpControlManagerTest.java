/*
 * Checks how CommonParamsCorpControlManager parses its crop config, a JSON object mapping each
 * request path to the query and body params it drops. Also checks that the manager stays off when
 * nothing is stored.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.params.ParamPrefsHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsCorpControlManagerTest {

    @BeforeClass
    public static void installIoc() {
        // Installed once for the whole class, before the singleton manager is first used.
        IocTable.install();
    }

    @Test
    public void eachPathGetsTheParamsItDrops() {
        java.util.Map<String, PageMetrics> configs =
                CommonParamsCorpControlManager.INSTANCE.parseConfigs("{\"/a\":{\"query\":[\"x\"]}}");

        assertEquals(java.util.List.of("x"), configs.get("/a").query);
        // A list that is not given stays null rather than empty.
        assertNull(configs.get("/a").body);
        // Malformed JSON gives null for the whole config, not a partial map.
        assertNull(CommonParamsCorpControlManager.INSTANCE.parseConfigs("[1,2"));
    }

    @Test
    public void aPathWithoutAnObjectIsSkippedAndTheOthersKept() {
        java.util.Map<String, PageMetrics> configs =
                CommonParamsCorpControlManager.INSTANCE.parseConfigs("{\"/a\":{\"query\":[\"x\"]},\"/b\":null}");

        assertEquals(java.util.List.of("x"), configs.get("/a").query);
        // A path whose value is null is dropped while its neighbours parse as usual.
        assertFalse(configs.containsKey("/b"));
    }

    @Test
    public void withNoStoredCropConfigNothingIsCropped() {
        // Removing the stored key means loadConfig finds no config; commit writes the removal
        // before the load.
        ParamPrefsHelper.INSTANCE.getPreferences().edit().remove("networkCommonParamCropConfig").commit();
        CommonParamsCorpControlManager manager = CommonParamsCorpControlManager.INSTANCE;

        manager.loadConfig();

        // With no config the manager is inactive and its enabled flag is false.
        assertFalse(manager.isActive());
        assertFalse(manager.getEnabledFlag().get());
        // Empty or null text parses to null.
        assertNull(manager.parseConfigs(""));
        assertNull(manager.parseConfigs(null));
    }
}

package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.params.ParamPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsCorpControlManagerTest {

    @Test
    public void withNoStoredCropConfigNothingIsCropped() {
        ParamPrefsHelper.INSTANCE.getPreferences().edit().remove("networkCommonParamCropConfig").commit();
        CommonParamsCorpControlManager manager = CommonParamsCorpControlManager.INSTANCE;

        manager.loadConfig();

        assertFalse(manager.isActive());
        assertFalse(manager.getEnabledFlag().get());
        assertNull(manager.parseConfigs(""));
        assertNull(manager.parseConfigs(null));
    }
}

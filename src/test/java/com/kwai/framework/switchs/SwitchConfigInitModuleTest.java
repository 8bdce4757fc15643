package com.kwai.framework.switchs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.switchconfig.ConfigUpdateTask;
import app.switchconfig.PackageNameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;
import switchconfig.internal.SwitchConfigCenter;

/** Part 17: the start-up module opens the switch storage, and a stored HIGH switch reaches the source's stream on update. */
@RunWith(RobolectricTestRunner.class)
public class SwitchConfigInitModuleTest {

    @Test
    public void startOpensStorageAndUpdatePushesStoredSwitches() {
        Context context = RuntimeEnvironment.getApplication();
        if (AppEnvironment.appContext == null) {
            AppEnvironment.appContext = context;
        }
        context.getSharedPreferences(PackageNameHelper.getPackageName() + "_switches_default_high", 0).edit()
                .putString("device_k", "{\"hash\":7,\"policy\":1,\"vartag\":\"t\",\"varver\":\"v\",\"value\":true}")
                .commit();

        new SwitchConfigInitModule().execute();
        SwitchConfigCenter center = SwitchConfigCenter.holder.get();
        assertTrue(center.isInitialized());

        new ConfigUpdateTask(SwitchConfigInitModule.SOURCE_TYPE, 2).run();
        assertEquals("true", center.streams.get("default").getSwitch("k").getValue().toString());
    }
}

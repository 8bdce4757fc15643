/*
 * Starts the web container through YodaInitModule.execute, then feeds a business-container config
 * to the JSON config reader. It checks that SubBizActivityJumpHooker resolves a url's bizContainer
 * query value to the class named in that config.
 */
package com.velbeno.gifshow.webview.yoda;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.webview.helper.SubBizActivityJumpHooker;
import azeroth.Azeroth;
import config.JsonConfigReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class YodaInitModuleTest {

    /** With the web container started by its module, a sub-business url finds its configured container. */
    @Test
    public void subBizUrlFindsItsContainerWithTheStartedConfig() {
        // The test service table is installed before the module runs.
        IocTable.install();
        new YodaInitModule().execute();
        ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader()).update(null, "yoda_biz_container_config",
                "{\"shop\":\"" + FragmentActivity.class.getName() + "\"}");

        assertSame(FragmentActivity.class, new SubBizActivityJumpHooker()
                .getSubBizActivityClass("https://m.example.com/page?bizContainer=shop", Activity.class.getName()));
    }
}

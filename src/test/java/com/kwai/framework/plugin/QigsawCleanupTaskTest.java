/*
 * Checks that QigsawCleanupTask deletes the app_qigsaw folder under the app data directory only
 * once the clean_qigsaw_dir switch is "true". A split file is created inside the folder. A first
 * run with the switch unset must leave the file in place. A run after
 * SwitchConfigManager.updateSwitches must remove the whole folder.
 */
package com.kwai.framework.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QigsawCleanupTaskTest {

    @Test
    public void theQigsawFolderIsRemovedOnlyWhileTheSwitchIsOn() throws Exception {
        // The plugin framework's start-up module gave the plugin module its context.
        Context context = PluginModule.appContext;
        File folder = new File(context.getApplicationInfo().dataDir, "app_qigsaw");
        File split = new File(new File(folder, "splits"), "feature.apk");
        // mkdirs builds app_qigsaw and its splits folder so createNewFile can succeed;
        // createNewFile returns false if the file already exists, which fails the assertion.
        split.getParentFile().mkdirs();
        assertTrue(split.createNewFile());

        QigsawCleanupTask.INSTANCE.run();
        // Without the switch, the task leaves the file alone.
        assertTrue(split.exists());

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("clean_qigsaw_dir", "true"));
        QigsawCleanupTask.INSTANCE.run();
        assertFalse(folder.exists());
    }
}

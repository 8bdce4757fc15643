/*
 * Covers PluginDownloadExtension's priority lookup, its preload and its priority setting. A
 * priority resolves under a plugin's name with or without the ABI suffix and is 0 for unknown
 * names. A preload creates an install task that appears asynchronously. Setting a priority sends a
 * broadcast to PluginDownloadPriorityReceiver that carries the name and the priority.
 */
package com.kwai.framework.plugin.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.kwai.plugin.dva.Dva;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Plugin download priorities and preloads (the IM plugin's install sets its priority here). */
@RunWith(RobolectricTestRunner.class)
public class PluginDownloadExtensionTest {
    private final PluginDownloadExtension extension = PluginDownloadExtension.INSTANCE;

    @Test
    public void priorityIsReadUnderTheNameWithOrWithoutTheAbiSuffix() {
        // arya_so gives 30 under both names, and an unknown name gives 0.
        assertEquals(30, extension.getPriority("arya_so"));
        assertEquals(30, extension.getPriority("arya_so_" + extension.getApkAbi()));
        assertEquals(0, extension.getPriority("no_such_plugin"));
    }

    @Test
    public void preloadRequestsTheInstallOfThePlugin() throws Exception {
        extension.preloadPlugin("preload_probe");
        // Polls up to 300 times, 10 ms apart, for about three seconds in all, because the install
        // task appears asynchronously.
        for (int i = 0; i < 300 && Dva.instance().getPluginInstallManager().findTask("preload_probe") == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(Dva.instance().getPluginInstallManager().findTask("preload_probe"));
    }

    @Test
    public void outsideSplitModeAPriorityGoesToTheReceiver() {
        extension.setPluginPriority("im_plugin", 40);
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents();
        // The newest recorded broadcast is the one setPluginPriority just sent.
        Intent last = sent.get(sent.size() - 1);
        // The intent names the receiver class explicitly and carries plugin_name and priority as
        // extras.
        assertEquals(PluginDownloadPriorityReceiver.class.getName(), last.getComponent().getClassName());
        assertEquals("im_plugin", last.getStringExtra("plugin_name"));
        assertEquals(40, last.getIntExtra("priority", 0));
    }
}

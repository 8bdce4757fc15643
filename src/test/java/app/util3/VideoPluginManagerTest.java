/*
 * Checks that the three plugin lookups, VideoPluginManager, PostPluginManager and
 * PublishKitPluginProvider, return null for a type requested with no setup done in this test.
 */
package app.util3;

import static org.junit.Assert.assertNull;

import app.video.player.VideoRequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPluginManagerTest {
    @Test
    public void findPluginWithNoHostIsNull() {
        assertNull(VideoPluginManager.getPlugin(VideoPlugin.class));
        assertNull(PostPluginManager.getPlugin(PostPlugin.class));
        assertNull(PublishKitPluginProvider.instance.findPlugin(VideoRequestManager.class));
    }
}

/*
 * Checks that, with no debug-tools plugin loaded, the player, Hodor and Reco debug proxies give no
 * delegate and no view.
 */
package app.debuginfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PlayerDebugInfoProxyTest {

    @Test
    public void withoutTheDebugToolsPluginEveryOverlayIsEmpty() {
        PlayerDebugInfoProxy player = new PlayerDebugInfoProxy();
        assertNull(player.loadDelegate());
        assertFalse(player.getDelegateLoaded());
        assertNull(player.getPlayerView());
        // With no delegate these calls must simply return without throwing.
        player.replaceExtraInfo("k", "v", 1);
        player.stopMonitor();

        assertNull(new HodorDebugInfoProxy().getHodorView());
        assertNull(new RecoDebugInfoProxy().getRecoView());
    }
}

/*
 * Runs each small Runnable that hands settings and network state to the Aegon network stack, then
 * checks the static fields they set. These are a global key-value setting and the CMTP config
 * JSON. On the shared network state helper they are the connection type, the subtype and the
 * created flag.
 */
package app.network.aegon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.aegon.Aegon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AegonGlueTest {

    @Test
    public void configAndNetworkStateReachTheNetworkStack() {
        new GlobalConfigSetter("k", "v").run();
        new CmtpConfigUpdater("{\"cmtp\":1}").run();
        new NetworkStateInitializer(RuntimeEnvironment.getApplication()).run();
        new ConnectionTypeUpdater(Aegon.networkStateHelper, 1, 13).run();
        new NetworkCreatedNotifier(Aegon.networkStateHelper).run();

        assertEquals("v", Aegon.globalConfig.get("k"));
        assertEquals("{\"cmtp\":1}", Aegon.cmtpConfig);
        assertEquals(1, Aegon.networkStateHelper.connectionType);
        assertEquals(13, Aegon.networkStateHelper.connectionSubtype);
        assertTrue(Aegon.networkStateHelper.created);
    }
}

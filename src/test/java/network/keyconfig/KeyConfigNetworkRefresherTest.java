/*
 * Checks that the network refresher asks for a new key config only when the Wi-Fi network changes.
 * The first network seen is only remembered, a different SSID triggers a request and an analytics
 * event, and the same network again triggers nothing. Request failures reach the test through a
 * manager listener that queues them. The remembered key, the listener list and the switch are all
 * shared static state and are reset after the test.
 */
package network.keyconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.kwai.framework.network.keyconfig.KeyConfigManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import testing.Networks;

@RunWith(RobolectricTestRunner.class)
public class KeyConfigNetworkRefresherTest {
    /**
     * The request may complete after run returns, so a blocking queue lets the test wait for an
     * error with a timeout.
     */
    private final BlockingQueue<Throwable> errors = new LinkedBlockingQueue<>();
    private final KeyConfigManager.Listener listener = new KeyConfigManager.Listener() {
        @Override
        public void onKeyConfigChanged(KeyConfig keyConfig) {
        }

        @Override
        public void onError(Throwable throwable) {
            errors.add(throwable);
        }
    };

    @After
    public void tearDown() {
        // Without removing the listener and clearing the remembered key, a later test would start
        // with this test's last network and an extra listener.
        KeyConfigManager.listeners.remove(listener);
        LastNetworkKeyHolder.lastNetworkKey = null;
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("requestKeyConfigWHenNetworkChanged", "false"));
    }

    /**
     * Sets the SSID that the shadow Wi-Fi manager reports for the current connection.
     */
    private static void joinWifi(Application app, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    @Test
    public void joiningAnotherWifiAsksForANewKeyConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("requestKeyConfigWHenNetworkChanged", "true"));
        Networks.connect(ConnectivityManager.TYPE_WIFI);
        KeyConfigManager.listeners.add(listener);
        // Cleared here as well, so that home is the first network this test sees.
        LastNetworkKeyHolder.lastNetworkKey = null;

        // the first network seen is only remembered
        joinWifi(app, "home");
        KeyConfigNetworkRefresher.INSTANCE.run();
        // No error within 200 ms is taken to mean that no request was made.
        assertNull(errors.poll(200, TimeUnit.MILLISECONDS));

        joinWifi(app, "office");
        KeyConfigNetworkRefresher.INSTANCE.run();
        // this host has no key-config server: the request names its timing and fails
        Throwable error = errors.poll(5, TimeUnit.SECONDS);
        assertEquals("no key-config server (DEFAULT)", error.getMessage());
        boolean logged = false;
        // Scans every captured analytics line, and |= keeps logged true once any line starts with
        // the event name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            logged |= item.msg.startsWith("event request_keyconfig_for_network_change");
        }
        assertTrue(logged);

        // the same network again asks for nothing
        KeyConfigNetworkRefresher.INSTANCE.run();
        assertNull(errors.poll(200, TimeUnit.MILLISECONDS));
    }
}

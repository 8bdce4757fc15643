/*
 * Checks that the network handle manager tracks Wi-Fi availability through connectivity callbacks.
 * It passes the Wi-Fi handle to the net stack's handle table at index 1 and writes -1 there once
 * Wi-Fi is lost. The shadowed connectivity manager is injected before listening starts, because
 * listening registers the callbacks on it.
 */
package networkhandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import org.robolectric.RuntimeEnvironment;

import com.kuaishou.aegon.Aegon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class NetworkHandleManagerTest {
    @Test
    public void wifiAvailabilityIsTrackedAndHandedToTheNetStack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkHandleManager manager = new NetworkHandleManager();
        manager.connectivityManager = cm;
        manager.startNetworkHandleListening();

        // Cellular is registered first, Wi-Fi second.
        ConnectivityManager.NetworkCallback[] callbacks = Shadows.shadowOf(cm).getNetworkCallbacks()
                .toArray(new ConnectivityManager.NetworkCallback[0]);
        // Two callbacks, one per transport, must have been registered by
        // startNetworkHandleListening.
        assertEquals(2, callbacks.length);
        Network wifi = ShadowNetwork.newInstance(7);
        ConnectivityManager.NetworkCallback wifiCallback = null;
        // Each callback gets the same network, and the first one after which wifiAvailable reads
        // true is kept as the Wi-Fi callback, so onLost can be sent to it alone.
        for (ConnectivityManager.NetworkCallback c : callbacks) {
            c.onAvailable(wifi);
            if (manager.wifiAvailable.get() && wifiCallback == null) {
                wifiCallback = c;
            }
        }
        assertTrue(manager.wifiAvailable.get());
        // Index 1 of the handle table must now hold the handle of the shadow network created with
        // id 7.
        assertEquals(Long.valueOf(wifi.getNetworkHandle()), Aegon.networkHandles.get(1));

        wifiCallback.onLost(wifi);
        assertFalse(manager.wifiAvailable.get());
        assertEquals(Long.valueOf(-1L), Aegon.networkHandles.get(1));
    }
}

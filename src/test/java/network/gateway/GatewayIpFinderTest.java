/*
 * Checks that finding the gateway IP while Wi-Fi is disconnected gives an empty IP, reachable
 * false and the info text not connect wifi.
 */
package network.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatewayIpFinderTest {

    @Test
    public void wifiOffGivesAnUnreachableResult() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity shadow reports the Wi-Fi network as disconnected, so the
        // finder takes its not-connected branch instead of returning an address.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        IpLookupResult result = GatewayIpFinder.findGatewayIp(context, false, false);
        assertEquals("", result.ip);
        assertFalse(result.reachable);
        assertEquals("not connect wifi", result.info);
    }
}

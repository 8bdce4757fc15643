/*
 * Checks that NetworkStatus.isNetworkConnected follows the Robolectric ConnectivityManager's
 * active network. It reports true once a Wi-Fi network is connected through the Networks helper
 * and false after the shadow's active network info is cleared; AppEnvironment.appContext is set
 * before the calls.
 */
package app.network2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;
import testing.Networks;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

    @After
    public void clearContext() {
        // Reset so the static context set by the test does not reach later tests in the same
        // process.
        AppEnvironment.appContext = null;
    }

    @Test
    public void connectedOnlyWhileTheActiveNetworkIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Networks.connect(ConnectivityManager.TYPE_WIFI);
        assertTrue(NetworkStatus.isNetworkConnected());

        // A null active network info means there is no active network at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkStatus.isNetworkConnected());
    }
}

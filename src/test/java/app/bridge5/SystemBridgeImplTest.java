/*
 * Tests the system namespace of the bridge by sending each call through a BridgeCalls helper to a
 * live test activity and comparing the answers it collects, in order, against expected strings.
 * Each answer is either a JSON result, the text null for a call with no result, or a code and
 * message joined by a colon. The tests cover permissions, screen brightness, Wi-Fi details and
 * fold state. Some tests change emulated device state between calls, such as granted permissions,
 * network type, system features and screen qualifiers, so the same call can be shown to answer
 * differently.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import testing.BridgeCalls;
import testing.Networks;

/** The system namespace's bridge5 calls as pages reach them: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class SystemBridgeImplTest {
    private final BridgeCalls bridge = new BridgeCalls();
    /**
     * The helper appends every answer to this list, so each test's expected list follows the order
     * of its calls.
     */
    private final List<String> results = bridge.answers;
    /**
     * The application context whose settings, package manager and Wi-Fi service the tests change.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Fixes the namespace to system so each test passes only the method and its JSON parameters,
     * or null when there are none.
     */
    private void call(Activity page, String method, String params) {
        bridge.call(page, "system", method, params);
    }

    @Test
    public void permissionsAreAnsweredByTypeAndNeedAFragmentPage() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Made before any grant, so the answer is error code 125002 carrying a SecurityException.
        call(page, "hasPermission", "{\"type\":\"camera\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        call(page, "hasPermission", "{\"type\":\"camera\"}");
        // The permission is already granted, so the request answers null.
        call(page, "requestPermission", "{\"type\":\"camera\",\"showNeverAskHint\":true}");
        // A plain Activity is not a FragmentActivity, so the request is refused with code 300 even
        // though the type is given.
        call(Robolectric.buildActivity(Activity.class).setup().get(), "requestPermission", "{\"type\":\"camera\"}");
        assertEquals(Arrays.asList("125002:java.lang.SecurityException: no permission camera", "null", "null",
                "300:no page or no permission type"), results);
    }

    @Test
    public void brightnessIsThePagesOwnElseTheSystems() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The system value is on Android's 0 to 255 scale, so 51 is reported as 51 / 255 = 0.2.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        call(page, "getScreenBrightness", null);
        // From here the page's own brightness, 0.75, is what the getter reports instead of the
        // system value.
        call(page, "setScreenBrightness", "{\"value\":0.75}");
        call(page, "getScreenBrightness", null);
        assertEquals(Arrays.asList("{\"value\":0.2}", "null", "{\"value\":0.75}"), results);
    }

    @Test
    public void wifiInfoNeedsAWifiConnection() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // On a mobile connection getWifiInfo answers code 300 instead of reading the Wi-Fi
        // service.
        Networks.connect(ConnectivityManager.TYPE_MOBILE);
        call(page, "getWifiInfo", null);
        Networks.connect(ConnectivityManager.TYPE_WIFI);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("shop");
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setRssi(-50);
        // The emulated Wi-Fi service returns this info, so the answer carries the SSID, BSSID and
        // RSSI as SSID, BSSID and signalStrength.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        call(page, "getWifiInfo", null);
        assertEquals(Arrays.asList("300:wifi is not connected",
                "{\"SSID\":\"shop\",\"BSSID\":\"02:00:00:00:00:01\",\"signalStrength\":-50}"), results);
    }

    @Test
    public void aFoldableIsUnfoldedOnlyOnItsLargeScreen() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Declaring the hinge angle sensor feature is what makes isFoldScreen answer true.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE, true);
        call(page, "isFoldScreen", null);
        call(page, "isUnFold", null);
        // With a smallest width of 600dp the same foldable now counts as unfolded, while the
        // default qualifiers gave false.
        RuntimeEnvironment.setQualifiers("sw600dp");
        call(page, "isUnFold", null);
        assertEquals(Arrays.asList("{\"isFold\":true}", "{\"isUnFold\":false}", "{\"isUnFold\":true}"), results);
    }
}

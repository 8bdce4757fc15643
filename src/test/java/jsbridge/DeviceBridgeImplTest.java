/*
 * Drives the "system" bridge namespace through BridgeCalls and checks each call's answer string in
 * call order. Error answers take the form "code:message". The tests cover the server clock, the
 * location permission and fix, installed app versions, and download task lookup.
 */
package jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BridgeCalls;

/** The system namespace as pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBridgeImplTest {
    /**
     * Answers from every call append to the shared answers list, so an index in results is the
     * call's position in the test.
     */
    private final BridgeCalls bridge = new BridgeCalls("system");
    private final List<String> results = bridge.answers;
    /**
     * Robolectric activity, set up to act as the host the bridge methods are called from.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void getServerTimeAnswersTheClientsServerClock() {
        // The lower bound is taken before the call and the upper bound after it, so the answered
        // time must fall between them.
        long before = System.currentTimeMillis();
        bridge.call(activity, "getServerTime", "{}");
        long time = new Gson().fromJson(results.get(0), JsonObject.class).get("serverTimeStamp").getAsLong();
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    @Test
    public void locationNeedsThePermissionAndAFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Before the grant the call answers "-1:no location permission". After the grant but
        // before any fix, the city call answers "-1:no location". With the GPS fix set, the last
        // call answers the coordinates 39.9 and 116.4.
        bridge.call(activity, "requestLocationWithoutCustomDialog", "{\"biz\":\"shop\"}");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        bridge.call(activity, "getLocationCityInfo", "{\"biz\":\"shop\"}");
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(1000);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        bridge.call(activity, "requestLocationWithoutCustomDialog", "{\"biz\":\"shop\"}");
        assertEquals(Arrays.asList("-1:no location permission", "-1:no location",
                "{\"latitude\":39.9,\"longitude\":116.4}"), results);
    }

    @Test
    public void installedAppVersionAnswersTheVersionOrNotInstalled() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.example.wallet";
        wallet.versionName = "2.1";
        // Installed through the shadow package manager, so the first call answers its versionName
        // 2.1 and the unknown identifier gets code 300.
        shadowOf(activity.getPackageManager()).installPackage(wallet);
        bridge.call(activity, "installedAppVersion", "{\"identifier\":\"com.example.wallet\"}");
        bridge.call(activity, "installedAppVersion", "{\"identifier\":\"no.such.app\"}");
        assertEquals(Arrays.asList("{\"version\":\"2.1\"}", "300:no.such.app is not installed"), results);
    }

    @Test
    public void aDownloadIsFollowedByItsTaskIdAndAnUnknownTaskIsRefused() {
        bridge.call(activity, "download", "{\"url\":\"https://cdn.example/app.apk\"}");
        // The task id comes from the first answer; its progress answer carries a status, while
        // taskId + 100 was never issued and is refused with 404.
        long taskId = new Gson().fromJson(results.get(0), JsonObject.class).get("taskId").getAsLong();
        bridge.call(activity, "downloadProgress", "{\"taskId\":" + taskId + "}");
        bridge.call(activity, "downloadProgress", "{\"taskId\":" + (taskId + 100) + "}");
        assertTrue(results.get(1), results.get(1).contains("\"status\":"));
        assertEquals("404:no download " + (taskId + 100), results.get(2));
    }
}

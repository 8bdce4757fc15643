/*
 * Drives the "llHome" bridge namespace through BridgeManager.instance.invoke, as a KRN page would
 * call it, and records every answer in one list. The callback stores a success result as it is and
 * an error as "code:message", so each test can compare the whole sequence of answers with a single
 * assertEquals. Each test builds its own HostActivity under Robolectric to act as the bridge
 * context. setUp installs IocTable before any call is made.
 */
package com.kwai.llmerchant.home.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import com.kwai.bridge.BridgeManager;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import menu.MenuStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWifiInfo;
import testing.IocTable;
import wifi.WifiListResult;

/** The home bridge as KRN pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class LLHomeBridgeModuleImplTest {
    /**
     * A bare GifshowActivity subclass that Robolectric can build, so calls run with a real
     * activity of that type as their context.
     */
    public static class HostActivity extends GifshowActivity {
    }

    /**
     * Holds the answers in call order. JUnit 4 creates a new instance for each test, so the list
     * starts empty in every test.
     */
    private final List<Object> results = new ArrayList<>();
    private final BridgeCallback<Object> callback = new BridgeCallback<Object>() {
        public void onSuccess(Object result) { results.add(result); }
        // An error becomes a string. For example, code 0 with a null message becomes "0:null",
        // which is the form the permission test expects.
        public void onError(int code, String message) { results.add(code + ":" + message); }
    };

    @Before
    public void setUp() {
        // Runs before each test, so every bridge call below runs with the table installed.
        IocTable.install();
    }

    /**
     * Wraps the activity in a BridgeContext with a null biz id and invokes the named method on
     * "llHome" with the raw JSON params. Params may be null, as the Wi-Fi and preload tests pass.
     * Answers reach results through callback.
     */
    private void call(final Activity activity, String method, String params) {
        BridgeManager.instance.invoke(new BridgeContext() {
            public Context getContext() { return activity; }
            public String getBizId() { return null; }
        }, "llHome", method, params, callback);
    }

    @Test
    public void theAlbumPermissionIsCheckedAgainstStorageAndOtherTypesAnswerNothing() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Before any grant, the album check answers as an error with code 0 and a null message.
        call(activity, "checkPermission", "{\"type\":\"album\"}");
        // Granting WRITE_EXTERNAL_STORAGE on the application's shadow makes the next album check
        // succeed with a null result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        call(activity, "checkPermission", "{\"type\":\"album\"}");
        // A camera type still answers the "0:null" error after the grant, because only the album
        // type is checked against storage.
        call(activity, "checkPermission", "{\"type\":\"camera\"}");
        // Traced in order: denied album gives "0:null", granted album gives null, camera gives
        // "0:null".
        assertEquals(Arrays.asList("0:null", null, "0:null"), results);
    }

    @Test
    public void wifiListFlagsTheConnectedNetwork() throws Exception {
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The connection reports SSID "A" and BSSID "aa", which match the first scan result, so
        // that entry is the one flagged as current.
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID("A");
        Shadows.shadowOf(info).setBSSID("aa");
        Shadows.shadowOf(manager).setConnectionInfo(info);
        ScanResult a = new ScanResult();
        a.SSID = "A";
        a.BSSID = "aa";
        ScanResult b = new ScanResult();
        b.SSID = "B";
        b.BSSID = "bb";
        // Scan results are set as A then B, and the index checks below rely on the list keeping
        // this order.
        Shadows.shadowOf(manager).setScanResults(Arrays.asList(a, b));

        call(Robolectric.buildActivity(HostActivity.class).setup().get(), "getWifiListInfo", null);
        // The first answer must be a WifiListResult. An error would arrive as a String and make
        // this cast throw a ClassCastException.
        WifiListResult result = (WifiListResult) results.get(0);
        assertEquals("A", result.curWifi.mSsid);
        assertTrue(result.curWifi.mCurrent);
        assertEquals(2, result.wifiList.size());
        assertTrue(result.wifiList.get(0).mCurrent);
        assertFalse(result.wifiList.get(1).mCurrent);
    }

    @Test
    public void theDrawerOpensOnlyWhenClosedAndRedDotsOutsideHomeAreIgnored() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<Boolean> opens = new ArrayList<>();
        // Records each emission of showEvents. Closing a drawer that is already closed emits
        // nothing, so only the open call adds TRUE.
        MenuStore.get(activity).showEvents.subscribe(opens::add);
        call(activity, "operateDrawer", "{\"operate\":\"close\"}");
        call(activity, "operateDrawer", "{\"operate\":\"open\"}");
        assertEquals(Arrays.asList(Boolean.TRUE), opens);

        // The empty check covers all four calls: neither drawer call nor setTabRedDot from this
        // non-home activity fires the callback.
        call(activity, "setTabRedDot", "{}");
        assertTrue(results.isEmpty());
    }

    @Test
    public void preloadPageLogsTheUserOut() {
        // A signed-in user with id "456" is committed first, so the logout done by preloadPage can
        // be observed.
        QCurrentUser.ME.startEdit().setId("456").setPassToken("p456").commitChanges();
        call(Robolectric.buildActivity(HostActivity.class).setup().get(), "preloadPage", null);
        assertFalse(QCurrentUser.ME.isLogined());
    }
}

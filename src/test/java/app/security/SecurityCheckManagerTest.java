package app.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.switchconfig.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class SecurityCheckManagerTest {

    @Test
    public void remoteBlackListDecidesWhichPagesAndBridgeCallsAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        SwitchConfigManager.init(context);
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "yoda_switch_url_black_list", "{\"a.example\":[\"/x\"]}"));
        SecurityCheckManager manager = SecurityCheckManager.INSTANCE;

        assertTrue(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://a.example/x")));
        assertTrue(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://m.a.example/x/y")));
        assertFalse(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://a.example/z")));
        assertFalse(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://evila.example/x")));

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "yoda_switch_url_black_list", "{\"b.example\":[\"*\"]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://b.example/any")));
        assertFalse(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://a.example/x")));

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap(
                "yoda_bridge_getLocalStorage_black_list", "{\"web\":[\"getItem\"]}"));
        assertTrue(manager.isInLocalStorageBridgeBlackList("web", "getItem"));
        assertFalse(manager.isInLocalStorageBridgeBlackList("web", "setItem"));
        assertFalse(manager.isInLocalStorageBridgeBlackList(null, "getItem"));
    }
}

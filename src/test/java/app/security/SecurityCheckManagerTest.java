/*
 * Pushes blacklist values into the remote config reader and checks how the security check manager
 * matches pages and local-storage bridge calls against them. A page matches when its host is the
 * listed host or a subdomain of it and its path lies under a listed path, or when the list holds a
 * star. A later update replaces the earlier list. Bridge calls match on both the caller key and
 * the method name.
 */
package app.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import azeroth.Azeroth;
import env.AppEnvironment;
import config.JsonConfigReader;

@RunWith(RobolectricTestRunner.class)
public class SecurityCheckManagerTest {

    @Test
    public void remoteBlackListDecidesWhichPagesAndBridgeCallsAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        JsonConfigReader config = (JsonConfigReader) Azeroth.INSTANCE.getConfigReader();
        config.update(null, "yoda_switch_url_black_list", "{\"a.example\":[\"/x\"]}");
        SecurityCheckManager manager = SecurityCheckManager.INSTANCE;

        assertTrue(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://a.example/x")));
        // A subdomain of the listed host matches, and /x/y matches because it lies under the
        // listed path /x.
        assertTrue(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://m.a.example/x/y")));
        // The host is listed, but /z is not under /x.
        assertFalse(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://a.example/z")));
        // evila.example only shares the ending letters of the host without being a subdomain, so
        // it does not match.
        assertFalse(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://evila.example/x")));

        config.update(null, "yoda_switch_url_black_list", "{\"b.example\":[\"*\"]}");
        // A star matches any path on the listed host.
        assertTrue(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://b.example/any")));
        // The earlier a.example entry is gone, which shows the update replaced the list.
        assertFalse(manager.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse("https://a.example/x")));

        config.update(null, "yoda_bridge_getLocalStorage_black_list", "{\"web\":[\"getItem\"]}");
        assertTrue(manager.isInLocalStorageBridgeBlackList("web", "getItem"));
        // Same caller key, but setItem is not listed.
        assertFalse(manager.isInLocalStorageBridgeBlackList("web", "setItem"));
        // A null caller key never matches, even for a listed method.
        assertFalse(manager.isInLocalStorageBridgeBlackList(null, "getItem"));
    }
}

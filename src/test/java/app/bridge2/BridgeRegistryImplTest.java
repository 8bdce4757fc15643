/*
 * Registers two bridges under a host namespace and a filter that rejects the method open, then
 * checks listing and lookup. Each bridge appears under its own namespace, and only showToast is
 * also placed under the host namespace. The host config is static, so it is reset after each test.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import bridgecommon.Bridge;

import com.kwai.bridge.BridgeHost;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bridges are listed under their namespace and, as the filter allows, under the host's. */
@RunWith(RobolectricTestRunner.class)
public class BridgeRegistryImplTest {
    @After
    public void reset() {
        BridgeHost.config = new BridgeHost.Config();
    }

    @Test
    public void registeredBridgesAreListedAndFound() {
        BridgeHost.Config config = new BridgeHost.Config();
        config.hostNamespace = "kwai";
        // The filter receives namespace and method; returning false for open keeps that method out
        // of the host namespace.
        config.filter = (namespace, method) -> !"open".equals(method);
        BridgeHost.config = config;
        BridgeRegistryImpl registry = new BridgeRegistryImpl();
        Bridge<Object> toast = (context, params, callback) -> { };
        Bridge<Object> open = (context, params, callback) -> { };

        registry.registerBridge("ui", "showToast", toast);
        registry.registerBridge("nav", "open", open);

        Map<String, List<String>> listed = registry.listBridges();
        assertEquals(Collections.singletonList("showToast"), listed.get("ui"));
        assertEquals(Collections.singletonList("showToast"), listed.get("kwai"));
        assertEquals(Collections.singletonList("open"), listed.get("nav"));
        assertSame(toast, registry.getBridge("kwai", "showToast"));
        // open is found under nav but not under the host namespace.
        assertNull(registry.getBridge("kwai", "open"));
        assertSame(open, registry.getBridge("nav", "open"));
    }
}

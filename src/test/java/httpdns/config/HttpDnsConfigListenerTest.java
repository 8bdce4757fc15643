/*
 * Runs DnsResolverInitModule.execute, then sends key configs through KeyConfigChangeListener and
 * checks which resolve config reaches the module. The cleanup removes, from APIConfig's static
 * listener list, the HttpDnsConfigListener tied to this module.
 */
package httpdns.config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.kwai.framework.httpdns.DnsResolverInitModule;
import com.kwai.framework.network.keyconfig.KeyConfigChangeListener;

import apiconfig.APIConfig;
import feature.FeatureConfig;
import network.keyconfig.KeyConfig;

import org.junit.After;
import org.junit.Test;

public class HttpDnsConfigListenerTest {
    private final DnsResolverInitModule module = new DnsResolverInitModule();

    @After
    public void unregister() {
        // Matching on the module field removes only this test's listener and leaves any others in
        // the shared static list.
        APIConfig.Companion.resolveConfigListeners.removeIf(
                l -> l instanceof HttpDnsConfigListener && ((HttpDnsConfigListener) l).module == module);
    }

    @Test
    public void keyConfigResolveConfigReachesTheDnsModule() {
        module.execute();
        KeyConfig keyConfig = new KeyConfig();
        keyConfig.mFeatureConfig = new FeatureConfig();
        new KeyConfigChangeListener().onKeyConfigChanged(keyConfig);
        // No resolve config in the key config: nothing is forwarded.
        assertNull(module.getResolveConfig());

        JsonObject resolveConfig = new JsonObject();
        resolveConfig.addProperty("ttl", 60);
        keyConfig.mFeatureConfig.mResolveConfig = resolveConfig;
        new KeyConfigChangeListener().onKeyConfigChanged(keyConfig);
        // assertSame requires the very same JsonObject to arrive, not an equal copy.
        assertSame(resolveConfig, module.getResolveConfig());
    }
}

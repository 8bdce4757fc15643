/*
 * Adapter that forwards each changed resolve config, as a JsonObject, to the updateResolveConfig
 * method of the DnsResolverInitModule given at construction.
 */
package httpdns.config;

import com.kwai.framework.httpdns.DnsResolverInitModule;

import com.google.gson.JsonObject;

import apiconfig.ResolveConfigListener;

public final class HttpDnsConfigListener implements ResolveConfigListener {
    public final DnsResolverInitModule module;

    public HttpDnsConfigListener(DnsResolverInitModule module) {
        this.module = module;
    }

    @Override
    public final void onResolveConfigChanged(JsonObject c) {
        DnsResolverInitModule this$0 = this.module;
        this$0.updateResolveConfig(c);
    }
}

package httpdns.config;

import com.kwai.framework.httpdns.DnsResolverInitModule;

import fi.i_2;

import resolve.ResolveConfigListener;

/**
 * Forwards each resolve config delivered to this listener straight into the owning module's
 * updateResolveConfig.
 */
public final class HttpDnsConfigListener implements ResolveConfigListener {
    public final DnsResolverInitModule module;

    public HttpDnsConfigListener(DnsResolverInitModule module) {
        this.module = module;
    }

    @Override
    public final void onResolveConfig(i_2 c) {
        DnsResolverInitModule this$0 = this.module;
        this$0.updateResolveConfig(c);
    }
}

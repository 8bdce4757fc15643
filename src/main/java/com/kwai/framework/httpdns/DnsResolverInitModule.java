package com.kwai.framework.httpdns;

import com.google.gson.JsonObject;
import com.kwai.framework.init.InitModule;

import apiconfig.APIConfig;
import httpdns.config.HttpDnsConfigListener;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry). The HTTP-DNS resolver
 * itself is an outside engine that is not here; this module keeps the resolve config that each
 * new key config carries (through HttpDnsConfigListener) for it.
 */
public class DnsResolverInitModule extends InitModule {

    private volatile JsonObject resolveConfig;

    @Override
    public void execute() {
        APIConfig.Companion.resolveConfigListeners.add(new HttpDnsConfigListener(this));
    }

    public void updateResolveConfig(JsonObject config) {
        resolveConfig = config;
    }

    /** The resolve config last received, or null before the first key config. */
    public JsonObject getResolveConfig() {
        return resolveConfig;
    }
}

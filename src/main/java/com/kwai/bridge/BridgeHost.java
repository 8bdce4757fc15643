package com.kwai.bridge;

import java.util.Set;

/**
 * The host's bridge settings (app/bridge2/BridgeRegistryImpl): its own namespace, which also lists
 * the allowed methods of every namespace, the filter of those methods, and the duplicate check.
 */
public final class BridgeHost {
    public static Config config = new Config();

    private BridgeHost() {
    }

    public static class Config {
        public String hostNamespace;
        /** Which methods the host namespace offers; null offers all. */
        public Filter filter;
        /** Whether registering a method that is already held is reported. */
        public boolean enableDuplicateCheck;
        /** Namespaces left out of the duplicate check. */
        public Set<String> whiteList;
    }

    public interface Filter {
        boolean allows(String namespace, String method);
    }
}

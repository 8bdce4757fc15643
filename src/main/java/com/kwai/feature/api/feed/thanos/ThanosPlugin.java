package com.kwai.feature.api.feed.thanos;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(233636586), PLUGIN_MAP id 233636586; nothing in the program calls a member
 * of it.
 */
public class ThanosPlugin {
}

package services;

import app.nsr.core.NsrConfig;
import app.nsr.engine.ConfigSupplier;

import scriptengine.PlainScriptEngine;

/**
 * Registered in the IOC tables (com.kwai.asuka.ioc) under createImpl(1756533810): the supplier of
 * the NSR engine's global config, asked for by app.nsr.engine.ConfigProvider when no config is set.
 */
public class ServiceFactory implements ConfigSupplier {
    @Override
    public NsrConfig get() {
        return new NsrConfig(PlainScriptEngine::new);
    }
}

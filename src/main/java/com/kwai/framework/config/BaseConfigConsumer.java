package com.kwai.framework.config;

import com.google.common.base.Supplier;

/**
 * A start-up config part that reacts to each new config: saving it hands the parsed config to
 * onConfigChanged.
 */
public abstract class BaseConfigConsumer extends ConfigSaver {

    public BaseConfigConsumer(Supplier<?> gsonSupplier) {
        super(gsonSupplier);
    }

    @Override
    public void save(Object config) throws Exception {
        onConfigChanged(config);
    }

    public abstract void onConfigChanged(Object config) throws Exception;
}

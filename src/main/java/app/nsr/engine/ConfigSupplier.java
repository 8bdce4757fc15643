/*
 * Source of the NsrConfig that ConfigProvider installs into NsrConfigHolder.
 */
package app.nsr.engine;

import app.nsr.core.NsrConfig;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface ConfigSupplier {
    @NotNull
    NsrConfig get();
}

/*
 * Looks up krnOfflineFontEarliestLoadConfig as a List<String>, passing the generic type from
 * StringListTypeToken and an immutable empty list as the default. FeatureFlags.offlineFontConfig
 * caches the result through SingleCheckProvider.
 */
package kds.config;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class OfflineFontConfigProvider implements Provider {
    public static final OfflineFontConfigProvider instance =
            new OfflineFontConfigProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return (List) ExpConfig.INSTANCE.getValue(
                "krnOfflineFontEarliestLoadConfig",
                new StringListTypeToken().getType(),
                Collections.emptyList()
        );
    }
}

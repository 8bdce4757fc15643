/*
 * Reads the "homepage_skin_config" switch as a HomepageSkinConfig, with null as the default.
 * HomepageSkinManager wraps the shared INSTANCE in Suppliers.memoize, so each manager performs
 * this lookup only once.
 */
package lantetec;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class HomepageSkinConfigSupplier implements Supplier<HomepageSkinConfig> {

    public static final HomepageSkinConfigSupplier INSTANCE = new HomepageSkinConfigSupplier();

    @Override
    public final HomepageSkinConfig get() {
        return (HomepageSkinConfig) SwitchConfigManager.getInstance()
                .getValue("homepage_skin_config", HomepageSkinConfig.class, null);
    }
}

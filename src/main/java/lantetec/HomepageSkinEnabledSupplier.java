/*
 * Reads the "enable_homepage_skin" switch as a boolean, defaulting to false, and boxes it.
 * HomepageSkinManager memoizes it, so that manager does not see later switch changes.
 */
package lantetec;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class HomepageSkinEnabledSupplier implements Supplier<Boolean> {

    public static final HomepageSkinEnabledSupplier INSTANCE = new HomepageSkinEnabledSupplier();

    @Override
    public final Boolean get() {
        return Boolean.valueOf(
                SwitchConfigManager.getInstance().getBooleanValue("enable_homepage_skin", false));
    }
}

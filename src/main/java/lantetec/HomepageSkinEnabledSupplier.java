package lantetec;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import nh.a0_2;

public final class HomepageSkinEnabledSupplier implements a0_2<Boolean> {

    public static final HomepageSkinEnabledSupplier INSTANCE = new HomepageSkinEnabledSupplier();

    @Override
    public final Boolean get() {
        // The switch defaults to false, so an unset switch keeps the skin off and never yields
        // null.
        return Boolean.valueOf(
                SwitchConfigManager.getInstance().getBooleanValue("enable_homepage_skin", false));
    }
}

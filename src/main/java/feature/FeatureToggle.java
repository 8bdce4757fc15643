package feature;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** A feature switch from the config center by name; off while the switch is unset. */
public final class FeatureToggle {
    private FeatureToggle() {
    }

    public static boolean isEnabled(String feature) {
        return SwitchConfigManager.getInstance().getBooleanValue(feature, false);
    }
}

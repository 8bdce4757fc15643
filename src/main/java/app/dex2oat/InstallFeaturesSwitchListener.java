package app.dex2oat;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

/**
 * Applies later values of installFeaturesOnMemoryRestart to MemoryRestartInstaller.
 */
public final class InstallFeaturesSwitchListener implements SwitchListenerBase {

    public static final InstallFeaturesSwitchListener INSTANCE = new InstallFeaturesSwitchListener();

    @Override
    public void onValueChanged(String key, SwitchValue value) {
        // A missing value counts as true, the same default InstallFeaturesRestoreTask uses.
        MemoryRestartInstaller.installFeaturesEnabled = value.getBooleanValue(true);
    }

    @Override
    public void onKeyChanged(String key) {
        SwitchListeners.onKeyChanged(this, key);
    }
}

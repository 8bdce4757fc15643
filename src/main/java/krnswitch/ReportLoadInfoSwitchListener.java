package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for reporting load info in step with its switch.
 */
public class ReportLoadInfoSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        KrnSwitchManager.enableReportLoadInfo = Boolean.TRUE.equals(value);
    }
}

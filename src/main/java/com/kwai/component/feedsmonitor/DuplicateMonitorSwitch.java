package com.kwai.component.feedsmonitor;

import com.google.common.base.Supplier;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Whether duplicate feeds are watched for: a remote switch, off unless it is set. */
public final class DuplicateMonitorSwitch implements Supplier<Boolean> {
    public static final DuplicateMonitorSwitch INSTANCE = new DuplicateMonitorSwitch();

    private DuplicateMonitorSwitch() {
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("enableDuplicateFeedMonitor", false));
    }
}

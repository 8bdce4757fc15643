/*
 * Supplies the scheduler's on/off flag: invoke returns the boolean config value
 * enablePerfOptScheduleFunc, read through ServiceHolder with KrnHub.instances passed as the second
 * argument.
 */
package com.kwai.library.kwaiplayerkit.framework.schedulers;

import config.ServiceHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plugins.KrnHub;

public final class EnabledCheck extends Lambda implements Function0 {
    public static final EnabledCheck INSTANCE = new EnabledCheck();

    public EnabledCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return isPerfOptEnabled();
    }

    public final boolean isPerfOptEnabled() {
        return ServiceHolder.getConfig()
            .getBooleanValue("enablePerfOptScheduleFunc", KrnHub.instances);
    }
}

package com.velbeno.login.userlogin.presenter.accountsecurity;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the device-management page's URL from the remote config; empty when none is set.
 */
public final class KdsLogger implements Function0<String> {
    public static final KdsLogger INSTANCE = new KdsLogger();

    private KdsLogger() {
    }

    @Override
    public String invoke() {
        return ExpConfig.INSTANCE.getValue("loginDeviceManagementUrl", String.class, "");
    }
}

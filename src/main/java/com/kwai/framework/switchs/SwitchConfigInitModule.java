package com.kwai.framework.switchs;

import java.util.Arrays;

import app.switchconfig.AppContextHolder;
import app.switchconfig.SharedPreferencesWrapper;
import com.kwai.framework.init.InitModule;
import env.AppEnvironment;
import switchconfig.internal.SwitchConfigCenter;
import switchconfig.internal.SwitchConfigStorageManager;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): the Application binds the
 * switch store (com.kwai.sdk.switchconfig); this starts the switch-config SDK's centre over the
 * app's preferences for the app's and the live sources, so that stored updates reach its streams
 * (com.kwai.kmp.switchconfig.util.SwitchConfigUpdateReceiver).
 */
public class SwitchConfigInitModule extends InitModule {
    @Override
    public void execute() {
        AppContextHolder.appContext = AppEnvironment.appContext;
        SwitchConfigCenter.holder.get().init(
                new SwitchConfigStorageManager(SharedPreferencesWrapper.provider(AppEnvironment.appContext)),
                Arrays.asList("SOURCE_DEFAULT", "SOURCE_LIVE"));
    }
}

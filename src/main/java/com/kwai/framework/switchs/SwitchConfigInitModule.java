package com.kwai.framework.switchs;

import android.content.Context;

import app.switchconfig.PackageNameHelper;
import app.switchconfig.PreferencesProvider;
import app.switchconfig.SharedPreferencesStore;

import com.kwai.framework.init.InitModule;
import com.kwai.kmp.switchconfig.ConfigPriority;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import env.AppEnvironment;
import switchconfig.internal.SwitchConfigCenter;
import switchconfig.internal.SwitchConfigStorage;
import switchconfig.internal.SwitchConfigStorageManager;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): it opens the switch
 * storage (one file per priority of the app's switch source, for the persisted user) and hands it
 * to the process's switch centre, so stored switches reach its streams.
 */
public class SwitchConfigInitModule extends InitModule {
    /** The app's one switch source. */
    public static final String SOURCE_TYPE = "default";

    @Override
    public void execute() {
        Context context = AppEnvironment.appContext;
        PreferencesProvider provider = SharedPreferencesStore.provider(context);
        SwitchConfigStorageManager manager = new SwitchConfigStorageManager(provider);
        String userId = manager.getUserId();
        Map<ConfigPriority, SwitchConfigStorage> storages = new EnumMap<>(ConfigPriority.class);
        for (ConfigPriority priority : manager.priorities) {
            String name = PackageNameHelper.getPackageName() + "_switches_" + SOURCE_TYPE + "_"
                    + priority.name().toLowerCase();
            storages.put(priority, new SwitchConfigStorage(provider.getPreferences(name, 0), priority, userId));
        }
        manager.cache.put(SOURCE_TYPE, storages);
        SwitchConfigCenter.holder.get().init(manager, Collections.singletonList(SOURCE_TYPE));
    }
}

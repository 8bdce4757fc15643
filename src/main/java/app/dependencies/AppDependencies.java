/*
 * Bundles nine collaborators into one object filled by its constructor: application, activity
 * tracker, config provider, library loader, key-value store, logger, config store, preference
 * store and value resolver. Fields are public and can be reassigned after construction. Getters
 * exist only for the application, logger and config store, so other callers read the remaining
 * fields directly.
 */
package app.dependencies;

import android.app.Application;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Application-specific dependencies.
 */
public final class AppDependencies {
    @NotNull public Application application;
    @NotNull public ActivityTracker activityTracker;
    @NotNull public ConfigProvider configProvider;
    @NotNull public LibraryLoader libraryLoader;
    @NotNull public KeyValueStore keyValueStore;
    @NotNull public Logger2 logger;
    @NotNull public ConfigStore configStore;
    @NotNull public PreferenceStore preferenceStore;
    @NotNull public ValueResolver valueResolver;

    @NotNull
    public final Application getApplication() {
        return application;
    }

    @NotNull
    public final Logger2 getLogger() {
        return logger;
    }

    @NotNull
    public final ConfigStore getConfigStore() {
        return configStore;
    }

    /**
     * Assigns all nine fields only when PatchProxy is unsupported for this class or its hook with
     * key "1" returns false. When the hook reports the call handled, the fields are left
     * unassigned by this constructor.
     */
    public AppDependencies(Application application, ActivityTracker activityTracker, ConfigProvider configProvider, LibraryLoader libraryLoader, KeyValueStore keyValueStore, Logger2 logger, ConfigStore configStore, PreferenceStore preferenceStore, ValueResolver valueResolver, DefaultConstructorMarker defaultConstructorMarker) {
        if (!PatchProxy.isSupport(AppDependencies.class) || !PatchProxy.applyVoid(new Object[]{application, activityTracker, configProvider, libraryLoader, keyValueStore, logger, configStore, preferenceStore, valueResolver}, this, AppDependencies.class, "1")) {
            this.application = application;
            this.activityTracker = activityTracker;
            this.configProvider = configProvider;
            this.libraryLoader = libraryLoader;
            this.keyValueStore = keyValueStore;
            this.logger = logger;
            this.configStore = configStore;
            this.preferenceStore = preferenceStore;
            this.valueResolver = valueResolver;
        }
    }

    /**
     * Holds one public, mutable field for each dependency type the outer constructor takes, under
     * its own field names.
     */
    public static final class Builder {
        public Application mAppContext;
        public ActivityTracker mAppEnv;
        public ConfigProvider mKwaiAppEnv;
        public LibraryLoader mLibraryLoader;
        public KeyValueStore mStatService;
        public Logger2 mLogService;
        public ConfigStore mSwitchService;
        public PreferenceStore mSharedPreferencesService;
        public ValueResolver mClipboardService;
    }
}

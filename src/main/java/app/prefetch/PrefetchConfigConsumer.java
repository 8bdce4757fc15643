/*
 * Receives a parsed PrefetchConfig, makes it the manager's current config, persists it as JSON in
 * preferences, and then schedules a HodorInitTask on the prefetch handler after the manager's
 * delay.
 */
package app.prefetch;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import jsonstore.JsonCacheStore;

import app.prefetch.prefs.PrefsHolder;

import prefs.EditorCommitter;

import app.prefetch.env.PrefetchHandlerHolder;
import app.prefetch.log.PrefetchLogger;

import app.prefetch.config.GlobalConfig;
import app.prefetch.config.PrefetchConfig;

public final class PrefetchConfigConsumer implements Consumer {

    public final PrefetchManager manager;

    @Override
    public final void accept(Object o) {
        PrefetchConfig config = (PrefetchConfig) o;
        PrefetchManager manager = this.manager;
        manager.prefetchConfig = config;
        SharedPreferences.Editor edit = PrefsHolder.preferences.edit();
        // This stored JSON is what initPrefetchConfig reads back the next time a config load is
        // triggered.
        edit.putString("PrefetchConfig", JsonCacheStore.toJson(manager.prefetchConfig));
        EditorCommitter.commit(edit);
        PrefetchLogger.info("PrefetchConfigManager", "init prefetch config complete, " + manager.prefetchConfig);

        if (!PatchProxy.applyVoid(manager, PrefetchManager.class, "10")) {
            GlobalConfig globalConfig = manager.prefetchConfig.globalConfig;
            if (globalConfig != null) {
                // A global mDelayMillis replaces the 30000 ms default. Without a global config,
                // the previous delay stays in place.
                manager.delayMillis = globalConfig.mDelayMillis;
            }

            HodorInitTask hodorInitTask = new HodorInitTask(manager);
            int delayMillis = manager.delayMillis;
            PrefetchHandlerHolder.getHandler().postDelayed(hodorInitTask, (long) delayMillis);
        }
    }

    public PrefetchConfigConsumer(PrefetchManager manager) {
        this.manager = manager;
    }
}

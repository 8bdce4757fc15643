/*
 * Coordinates loading of the dynamic prefetch config around app launch. A warm or cold launch
 * callback, or a startup event, calls initPrefetchConfig, which reads the cached JSON from
 * preferences and, if a config is found, runs ConfigParseTask on the IO scheduler.
 * PrefetchConfigConsumer then stores the result and schedules Hodor setup. The started flag and a
 * null prefetchConfig let the startup event retry the load when the launch-time attempt found
 * nothing. The class also provides the helpers used during parsing: lazy JSON parsing and
 * appending extra volume entries to the last row of strategy tables.
 */
package app.prefetch;

import android.app.Activity;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.tracking.AppLaunchObserver;
import app.tracking.AppLaunchObserverDefaults;

import app.gson.GsonRegistry;

import route.RouteDefinition;

import io.reactivex.Observable;

import java.util.Arrays;

import jsonstore.JsonCacheStore;

import app.prefetch.prefs.PrefsHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefetch.log.PrefetchLogger;

import app.prefetch.env.StrategyCache;

import app.prefetch.config.CommonStrategy;
import app.prefetch.config.ExpandOffsetConfig;
import app.prefetch.config.PrefetchConfig;
import app.prefetch.config.StrategyItem;

import app.startup.StartupEvents;

public class PrefetchManager {
    public boolean started;
    /**
     * Delay before HodorInitTask is posted: 30000 ms unless the global config overrides it.
     */
    public int delayMillis;
    public PrefetchConfig prefetchConfig;

    public boolean testLogEnabled;
    /**
     * Read once, when the class is initialized.
     */
    public static final boolean uploadLogEnabled = SwitchConfigManager.getInstance().getBooleanValue("enableVideoPreloadUploadLog", false);

    public AppLaunchObserver.Listener lifecycleListener;

    public PrefetchManager() {
        if (PatchProxy.applyVoid(this, PrefetchManager.class, "1")) {
            return;
        }
        this.delayMillis = 30000;
        this.started = false;
        this.testLogEnabled = SwitchConfigManager.getInstance().getBooleanValue("DynamicPreloadTestLogger", false);
        // Warm and cold launches both mark the manager as started and trigger a config load.
        this.lifecycleListener = new AppLaunchObserver.Listener() {
            @Override
            public void onWarmLaunch(Activity activity) {
                if (PatchProxy.applyVoidOneRefs(activity, this, getClass(), "1")) {
                    return;
                }
                onAppLaunched("onWarmLaunch");
            }

            @Override
            public void onColdLaunch(Activity activity) {
                if (PatchProxy.applyVoidOneRefs(activity, this, getClass(), "2")) {
                    return;
                }
                onAppLaunched("onColdLaunch");
            }

            @Override
            public void onAppStartReady() {
                AppLaunchObserverDefaults.onAppStartReady(this);
            }

            @Override
            public void onActivityCreated(Activity activity) {
            }

            @Override
            public void onError(int log, String type) {
                AppLaunchObserverDefaults.onError(this, log, type);
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartupEvents.StartupEvent event) {
        if (PatchProxy.applyVoidOneRefs(event, this, PrefetchManager.class, "4")) {
            return;
        }
        // Retries only after a launch has been seen and while no config has been loaded yet. The
        // stage is compared against the fixed value 2.
        if (event.stage == 2 && started && prefetchConfig == null) {
            PrefetchLogger.info("PrefetchConfigManager", "Startup is success, init prefetch config");
            initPrefetchConfig("Startup");
        }
    }

    public void onAppLaunched(String action) {
        if (PatchProxy.applyVoidOneRefs(action, this, PrefetchManager.class, "3")) {
            return;
        }
        // Set before loading, so that a later startup event can retry if this attempt finds no
        // cached config.
        started = true;
        PrefetchLogger.info("PrefetchConfigManager", action + ", App start is complete，" + " init prefetch config");
        initPrefetchConfig("LaunchCompleted");
    }

    public final void initPrefetchConfig(String event) {
        if (PatchProxy.applyVoidOneRefs(event, this, PrefetchManager.class, "5")) {
            return;
        }
        // Only the cached copy written by PrefetchConfigConsumer is read here. A missing key
        // yields an empty string, and no parse follows.
        String text = PrefsHolder.preferences.getString("PrefetchConfig", "");

        PrefetchConfig config = null;
        if (text != null && text != "") {
            config = JsonCacheStore.fromJson(text, PrefetchConfig.class);
        }
        // A miss at launch time is left for the startup event to retry. A miss from any other
        // caller ends without loading a config.
        if (config == null) {
            if ("LaunchCompleted".equals(event)) {
                PrefetchLogger.info("PrefetchConfigManager", "init prefetch config failed, prefetch config is null, wait startup success event");
            } else {
                PrefetchLogger.info("PrefetchConfigManager", "init prefetch config failed, prefetch config is null, forbidden prefetch!");
            }
        } else {
            ConfigParseTask task = new ConfigParseTask(this, config);
            // Parsing runs on the IO scheduler. With no observeOn, the consumer also runs on the
            // thread that delivers the result.
            Observable.fromCallable(task).subscribeOn(RouteDefinition.ioScheduler).subscribe(new PrefetchConfigConsumer(this));
        }
    }

    public final void expandStrategyVolumes(CommonStrategy commonStrategy) {
        if (PatchProxy.applyVoidOneRefs(commonStrategy, this, PrefetchManager.class, "7")) {
            return;
        }
        LruCache<String, String> cache = StrategyCache.cache;
        // Expansion happens only when the strategy, its expand config, the expand volume and the
        // default volume are all non-null.
        if (commonStrategy != null && commonStrategy.mExpandOffsetConfig != null) {
            ExpandOffsetConfig config = commonStrategy.mExpandOffsetConfig;
            if (config.mExpandVolume != null && commonStrategy.mDefaultVolume != null) {
                int length = commonStrategy.mDefaultVolume.length;
                // The start offset is one past the original length of the last row. Example: a
                // last row of {3, 5} gives mStartOffset 3.
                config.mStartOffset = commonStrategy.mDefaultVolume[length - 1].length + 1;
                commonStrategy.mDefaultVolume = expandVolumes(length, commonStrategy.mDefaultVolume, config.mExpandVolume);

                PrefetchLogger.debug("default strategy:" + Arrays.deepToString(commonStrategy.mDefaultVolume));
                if (StrategyCache.isNotEmpty(commonStrategy.mStrategies)) {
                    for (StrategyItem item : commonStrategy.mStrategies) {
                        if (item != null && item.mVolume != null) {
                            int rowCount = item.mVolume.length;
                            item.mStartOffset = item.mVolume[rowCount - 1].length + 1;
                            // An item's own expand volume takes precedence, and the common expand
                            // volume is appended only when the item has none.
                            item.mVolume = expandVolumes(rowCount, item.mVolume, item.mExpandVolume != null ? item.mExpandVolume : commonStrategy.mExpandOffsetConfig.mExpandVolume);

                            PrefetchLogger.debug("item strategy:" + Arrays.deepToString(item.mVolume));
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy parse: a non-null current value is returned unchanged, and JSON is parsed only into an
     * empty slot. If current is null and the JSON is null or empty, the result is null.
     */
    public final <T> T parseConfig(T current, String json, Class<T> type) {
        Object proxy = PatchProxy.applyThreeRefs(current, json, type, this, PrefetchManager.class, "9");
        if (proxy != PatchProxyResult.class) {
            return (T) proxy;
        }

        if (current == null) {
            if (!TextUtils.isEmpty(json)) {
                current = GsonRegistry.kwaiGson.fromJson(json, type);
            }
        }
        return current;
    }

    /**
     * Copies origin into new row arrays and appends ext to the last row only. Example: origin
     * {{1},{2,3}} with ext {4} gives {{1},{2,3,4}}. Null rows stay null, and a null origin or null
     * ext returns null.
     */
    public final int[][] expandVolumes(int length, int[][] origin, int[] ext) {
        Object proxy = PatchProxy.applyIntObjectObject(PrefetchManager.class, "8", this, length, origin, ext);
        if (proxy != PatchProxyResult.class) {
            return (int[][]) proxy;
        }

        if (origin == null || ext == null) {
            return null;
        }

        int[][] newVolume = new int[length][];
        for (int i = 0; i < length; ++i) {
            if (origin[i] != null) {
                if (i != length - 1) {
                    newVolume[i] = new int[origin[i].length];
                    System.arraycopy(origin[i], 0, newVolume[i], 0, origin[i].length);
                } else {
                    newVolume[i] = new int[origin[i].length + ext.length];
                    System.arraycopy(origin[i], 0, newVolume[i], 0, origin[i].length);
                    int j = 0;
                    for (int k = origin[i].length; k < origin[i].length + ext.length; ++k) {
                        newVolume[i][k] = ext[j];
                        ++j;
                    }
                }
            }
        }

        return newVolume;
    }
}

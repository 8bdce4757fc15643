/*
 * Runs, as a no-argument Kotlin function, a series of reads over one CacheStats. When
 * enableSwitchSceneMemoryLog is set, it copies the CacheStats map while holding its lock. When
 * enableSwitchSceneSpLog is set, it asks the storage manager for the raw switches of the
 * CacheStats source type at the given priority. It then obtains the scene log manager from
 * LogManagerHolder and requires it to be non-null.
 */
package switchconfig.internal;

import app.switchlog.LogManagerHolder;
import app.switchlog.SceneLogManager;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchSceneLogTask extends Lambda<Unit> implements Function0<Unit> {
    public final boolean enableSwitchSceneMemoryLog;
    public final boolean enableSwitchSceneSpLog;

    public final CacheStats manager;

    public final ConfigPriority priority;

    public SwitchSceneLogTask(boolean enableSwitchSceneMemoryLog, CacheStats cacheStats, boolean enableSwitchSceneSpLog, ConfigPriority configPriority) {
        super(0);
        this.enableSwitchSceneMemoryLog = enableSwitchSceneMemoryLog;
        this.manager = cacheStats;
        this.enableSwitchSceneSpLog = enableSwitchSceneSpLog;
        this.priority = configPriority;
    }

    public final void invokeSwitchScene() {
        if (PatchProxy.applyVoid(this, SwitchSceneLogTask.class, "1")) {
            return;
        }
        if (this.enableSwitchSceneMemoryLog) {
            // spin until the lock is acquired
            while (!this.manager.lock.tryLock()) {
            }
            try {
                // The copy is made while the lock is held; unlock in finally runs even if copying
                // throws.
                new HashMap<>(this.manager.map);
            } finally {
                this.manager.lock.unlock();
            }
        }
        if (this.enableSwitchSceneSpLog) {
            CacheStats cacheStats = this.manager;
            SwitchConfigStorageManager storageManager = cacheStats.storageManager;
            // A null storage manager skips this step rather than failing.
            if (storageManager != null) {
                storageManager.getSourceSwitches(cacheStats.sourceType, this.priority);
            }
        }
        LogManagerHolder logManagerHolder = LogManagerHolder.Companion.getInstance();
        Objects.requireNonNull(logManagerHolder);
        // Unless the patch supplies it, the scene log manager comes from
        // LogManagerHolder.Instances.
        Object apply = PatchProxy.apply(logManagerHolder, LogManagerHolder.class, "5");
        SceneLogManager switchScene;
        if (apply != PatchProxyResult.class) {
            switchScene = (SceneLogManager) apply;
        } else {
            Objects.requireNonNull(LogManagerHolder.Instances.INSTANCE);
            switchScene = LogManagerHolder.Instances.sceneLogManager;
        }
        // Throws NullPointerException when no scene log manager is set.
        Objects.requireNonNull(switchScene);
    }

    @Override
    public Unit invoke() {
        // Function0 entry point: runs the task and returns Unit.
        invokeSwitchScene();
        return Unit.INSTANCE;
    }
}

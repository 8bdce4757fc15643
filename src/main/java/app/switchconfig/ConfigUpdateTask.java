/*
 * Runnable that pushes stored switch values for one source type and priority into the matching
 * stream of the shared SwitchConfigCenter. run resolves the integer priority to a ConfigPriority
 * and checks that the center is initialized and that SwitchConfigGuard allows updates. It then
 * looks up the SwitchStream for sourceType, reads the value map from the storage manager's cache
 * and passes it to updateValues. Both inputs are fixed at construction.
 */
package app.switchconfig;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.util.SwitchConfigUpdateReceiver;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import switchconfig.internal.SwitchConfigCenter;
import switchconfig.internal.SwitchConfigGuard;
import switchconfig.internal.SwitchConfigStorage;
import switchconfig.internal.SwitchConfigStorageManager;
import switchconfig.internal.SwitchStream;

public final class ConfigUpdateTask implements Runnable {


    @Override
    public final void run() {
        SwitchConfigUpdateReceiver.Companion receiver =  SwitchConfigUpdateReceiver.Companion;
        // If PatchProxy handles the call, run returns at once, skipping the update and also the
        // onMethodExit call at the end.
        if (PatchProxy.applyVoidObjectIntWithListener(SwitchConfigUpdateReceiver.class, "3", null,
                sourceType, priorityValue)) {
            return;
        }
        SwitchConfigCenter center = SwitchConfigCenter.holder.get();
        ConfigPriority.Companion companion = ConfigPriority.Companion;
        Objects.requireNonNull(companion);
        // 按数值查找优先级，没有匹配时使用LOW
        Object result = PatchProxy.applyInt(ConfigPriority.Companion.class, "1", companion, priorityValue);
        ConfigPriority priority;
        if (result == PatchProxyResult.class) {
            priority = ConfigPriority.LOW;
            // Candidates are checked in ConfigPriority.values() order and the first whose getValue
            // equals priorityValue is kept. Only this loop can replace the LOW default.
            for (ConfigPriority candidate : ConfigPriority.values()) {
                if (candidate.getValue() == priorityValue) {
                    priority = candidate;
                    break;
                }
            }
        } else {
            // A result other than PatchProxyResult.class is taken as the priority directly.
            priority = (ConfigPriority) result;
        }
        Objects.requireNonNull(center);
        if (!PatchProxy.applyVoidTwoRefs(sourceType, priority, center, SwitchConfigCenter.class, "10")) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            Intrinsics.checkNotNullParameter(priority, "priority");
            // Without initialization or guard approval nothing is read or updated, and run goes
            // straight to onMethodExit.
            if (center.isInitialized() && SwitchConfigGuard.canUpdate(center)) {
                SwitchStream stream = center.streams.get(sourceType);
                if (stream == null) {
                    // A source type with no registered stream is only logged; no values are read
                    // and no stream is touched.
                    Logger2.instance.logWarn("ISwitchStreamLog",
                            "\u8be5\u8fdb\u7a0b\u4e0d\u5b58\u5728\u5bf9\u5e94\u7684sourceType\uff1a" + sourceType
                            + "\uff0c\u5982\u679c\u8be5\u8fdb\u7a0b\u4e0d\u9700\u8981\u6b64sourceType\uff0c\u8bf7\u5ffd\u7565");
                } else {
                    SwitchConfigStorageManager storageManager = center.storageManager;
                    // This stays null when the center has no storage manager, and in that case
                    // updateValues is not called.
                    Map values = null;
                    if (storageManager != null) {
                        // A result other than PatchProxyResult.class is used as the map without
                        // consulting the cache.
                        Object stored = PatchProxy.applyTwoRefs(sourceType, priority, storageManager,
                                SwitchConfigStorageManager.class, "9");
                        if (stored != PatchProxyResult.class) {
                            values = (Map) stored;
                        } else {
                            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
                            Intrinsics.checkNotNullParameter(priority, "configPriority");
                            // The cache maps each source type to its storages keyed by
                            // ConfigPriority, and only the entry for the resolved priority is
                            // read.
                            Map<ConfigPriority, SwitchConfigStorage> storages = storageManager.cache.get(sourceType);
                            // A source with no storages falls back to MapsKt.emptyMap() rather than null,
                            // so the stream is still updated.
                            if (storages == null || storages.isEmpty()) {
                                values = MapsKt.emptyMap();
                            } else {
                                SwitchConfigStorage storage = storages.get(priority);
                                // A missing storage for this priority, or one whose getValues
                                // returns null, also falls back to MapsKt.emptyMap().
                                if (storage == null || (values = storage.getSwitchMap()) == null) {
                                    values = MapsKt.emptyMap();
                                }
                            }
                        }
                    }
                    // Every cache path has produced a map by here, possibly an empty one, so an
                    // empty map still reaches updateValues. Null arrives only when there is no
                    // storage manager or when PatchProxy returned null.
                    if (values != null) {
                        stream.updateValues(values);
                    }
                }
            }
        }
        // Reached on every path except the early PatchProxy return.
        PatchProxy.onMethodExit(SwitchConfigUpdateReceiver.class, "3");
    }

    /**
     * Nothing is checked here; sourceType is checked for null only inside run.
     */
    public ConfigUpdateTask(String sourceType, int priorityValue) {
        this.sourceType = sourceType;
        this.priorityValue = priorityValue;
    }

    /**
     * Key into both center.streams and the storage manager's cache.
     */
    public final String sourceType;
    /**
     * Raw priority number, resolved to a ConfigPriority each time run executes.
     */
    public final int priorityValue;
}

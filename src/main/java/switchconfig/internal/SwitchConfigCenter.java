package switchconfig.internal;

import com.kwai.kmp.switchconfig.ConfigPriority;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.switchconfig.PackageNameHelper;

/**
 * The switch-config SDK's centre in this process: its storage manager and one SwitchStream per
 * source type. Stored values reach the streams only after init.
 */
public final class SwitchConfigCenter {
    public static final AtomicReference<SwitchConfigCenter> holder = new AtomicReference<>(new SwitchConfigCenter());

    public final Map<String, SwitchStream> streams = new ConcurrentHashMap<>();
    public SwitchConfigStorageManager storageManager;
    private volatile boolean initialized;

    /**
     * Takes the storage manager and opens a stream for each source type of this process. A source
     * type the manager has no storages for gets one per priority, in the file
     * "<package>_<source type>_<priority>" of the manager's provider.
     */
    public void init(SwitchConfigStorageManager storageManager, Iterable<String> sourceTypes) {
        this.storageManager = storageManager;
        for (String sourceType : sourceTypes) {
            if (storageManager.cache.get(sourceType) == null) {
                Map<ConfigPriority, SwitchConfigStorage> storages = new EnumMap<>(ConfigPriority.class);
                for (ConfigPriority priority : storageManager.priorities) {
                    String name = PackageNameHelper.getPackageName() + "_" + sourceType + "_" + priority.name().toLowerCase();
                    storages.put(priority, new SwitchConfigStorage(storageManager.storageProvider.getPreferences(name, 0),
                            priority, storageManager.getUserId()));
                }
                storageManager.cache.put(sourceType, storages);
            }
            streams.put(sourceType, new SwitchStream(sourceType));
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}

package switchconfig.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The switch-config SDK's centre in this process: its storage manager and one SwitchStream per
 * source type. Stored values reach the streams only after init.
 */
public final class SwitchConfigCenter {
    public static final AtomicReference<SwitchConfigCenter> holder = new AtomicReference<>(new SwitchConfigCenter());

    public final Map<String, SwitchStream> streams = new ConcurrentHashMap<>();
    public SwitchConfigStorageManager storageManager;
    private volatile boolean initialized;

    /** Takes the storage manager and opens a stream for each source type of this process. */
    public void init(SwitchConfigStorageManager storageManager, Iterable<String> sourceTypes) {
        this.storageManager = storageManager;
        for (String sourceType : sourceTypes) {
            streams.put(sourceType, new SwitchStream(sourceType));
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}

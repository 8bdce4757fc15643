package switchconfig.internal;

import com.kwai.kmp.switchconfig.SwitchConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One source type's switches held in memory, read under its lock, with the storage manager that
 * keeps that source's persisted switches.
 */
public final class CacheStats {
    public final ReentrantLock lock = new ReentrantLock();

    public final Map<String, SwitchConfig> map = new HashMap<>();

    public final String sourceType;

    public final SwitchConfigStorageManager storageManager;

    public CacheStats(String sourceType, SwitchConfigStorageManager storageManager) {
        this.sourceType = sourceType;
        this.storageManager = storageManager;
    }
}

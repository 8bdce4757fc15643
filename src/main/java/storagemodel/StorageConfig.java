package storagemodel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The storage manager's paths by storage key. */
public class StorageConfig {
    public final Map<String, StoragePathHandler> handlerPathMapping = new ConcurrentHashMap<>();
}

package sharebackup;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import prefstore.JsonCacheStore;

/**
 * The share panel's backup data: config texts kept by key (also on the device, so the next start
 * has them before any new config), and the share ids known to the server.
 */
public final class ShareBackupManager {

    public static final Store INSTANCE = new Store();

    /** Set while one restore of the share ids from the server is under way. */
    public static final AtomicBoolean restoring = new AtomicBoolean(false);

    private ShareBackupManager() {
    }

    public static final class Store {

        /** Backups by key: a panel's scene, a config key, or the hash and sub-business of loaded data. */
        public final Map<String, String> backups = new ConcurrentHashMap<>();

        private final Set<String> shareIds = Collections.synchronizedSet(new HashSet<>());

        private SharedPreferences preferences;

        Store() {
        }

        private synchronized SharedPreferences preferences() {
            if (preferences == null) {
                preferences = JsonCacheStore.get("share_backup", 0);
            }
            return preferences;
        }

        public void putBackup(String data, String key) {
            backups.put(key, data);
            preferences().edit().putString(key, data).apply();
        }

        public void load(int hash, String subBiz, ShareBackupItem item) {
            putBackup(item.data, hash + "_" + subBiz);
        }

        public Set<String> getShareIds() {
            return shareIds;
        }

        /** Reads the backups kept on the device into memory. */
        public void restore() {
            for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
                if (entry.getValue() instanceof String) {
                    backups.putIfAbsent(entry.getKey(), (String) entry.getValue());
                }
            }
        }
    }
}

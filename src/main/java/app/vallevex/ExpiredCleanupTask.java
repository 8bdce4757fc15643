/*
 * Deletes log files older than the configured retention period, walking the list from LogStorage
 * and stopping at the first file still within it.
 */
package app.vallevex;

import app.zip.FileZipUtils;

import java.io.File;
import java.util.List;

public final class ExpiredCleanupTask implements Runnable {

    public final LogStorage storage;

    public ExpiredCleanupTask(LogStorage storage) {
        this.storage = storage;
    }

    @Override
    public final void run() {
        LogStorage target = this.storage;
        List<File> files = target.listLogFiles(target.logDir);
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A retentionDays of 7 gives 604,800,000 ms.
        long ttlMillis = target.config.retentionDays * 86400000L;
        // Files are deleted until the first one that is still within the retention time
        for (int index = 0; index < files.size(); ++index) {
            long age = now - target.parseLogTime(files.get(index).getName());
            if (age >= ttlMillis) {
                files.get(index).getAbsolutePath();
                FileZipUtils.delete(files.get(index));
                continue;
            }
            // Files after this one are not examined, so only the leading run of expired files is
            // removed.
            return;
        }
    }
}

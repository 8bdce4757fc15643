/*
 * Empties the page monitor's storage directory when monitoring is enabled, exposed as a shared
 * no-argument function whose invoke runs cleanDirectory and returns Unit. Each top-level entry is
 * deleted recursively and then logged.
 */
package app.monitor2;

import java.io.File;

import app.monitor.MonitorLogger;
import app.monitor.MonitorManager;

import kotlin.io.FilesKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PageMonitorDirCleaner extends Lambda implements Function0 {
    public static final PageMonitorDirCleaner INSTANCE = new PageMonitorDirCleaner();

    public PageMonitorDirCleaner() {
        super(0);
    }

    @Override
    public Object invoke() {
        cleanDirectory();

        return Unit.INSTANCE;
    }

    public final void cleanDirectory() {
        // Does nothing unless monitoring is enabled, and nothing when the storage directory is
        // null.
        if (MonitorManager.isEnabled()) {
            MonitorLogger.info("PageMonitor", "clean dir...");

            File lifecycleDir = PageMonitorStorage.INSTANCE.getDirectory();

            if (lifecycleDir != null) {
                try {
                    // Deletes every entry of the directory, but not the directory itself
                    if (lifecycleDir.exists() && lifecycleDir.isDirectory()) {
                        // listFiles returns null on an I/O error, in which case nothing is
                        // deleted.
                        File[] files = lifecycleDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // deleteRecursively reports partial failure through its ignored
                                // return value rather than by throwing, so the entry is logged
                                // even if some of it remains.
                                FilesKt.deleteRecursively(file);
                                MonitorLogger.info("PageMonitor", "cleanDirectoryQuietly, file: " + file);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception is only printed; entries after the one that threw are left in
                    // place for a later clean.
                    e.printStackTrace();
                }
            }
        }
    }
}

package app.monitor2;

import android.app.Application;

import app.monitor.MonitorManager;

import java.io.File;

/**
 * Where the page monitor keeps its files: the "page_monitor" folder of the app's files, or null
 * before the monitors are started.
 */
public final class PageMonitorStorage {
    public static final PageMonitorStorage INSTANCE = new PageMonitorStorage();

    private PageMonitorStorage() {
    }

    public File getDirectory() {
        Application application = MonitorManager.getApplication();
        return application == null ? null : new File(application.getFilesDir(), "page_monitor");
    }
}

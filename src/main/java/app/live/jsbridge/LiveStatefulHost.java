/*
 * A session owner that can also show loading, refresh, and report a nullable MonitorManager and
 * state code.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.Nullable;

import monitor.MonitorManager;

public interface LiveStatefulHost extends LiveSessionOwner {
    void setLoading(boolean loading);

    void refresh();

    @Nullable MonitorManager getStateInfo();
    @Nullable Integer getStateCode();
}

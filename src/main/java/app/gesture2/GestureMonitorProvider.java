/*
 * Contract for any type that can hand out a GestureMonitor on request.
 */
package app.gesture2;

import com.kwai.component.homepage_interface.uxmonitor.GestureMonitor;

import org.jetbrains.annotations.NotNull;

public interface GestureMonitorProvider {

    /**
     * @return 获取手势监控器
     */
    @NotNull
    GestureMonitor getMonitor();
}

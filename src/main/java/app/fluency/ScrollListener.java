/*
 * Monitor listener told when scrolling starts (true) and stops (false), as ScrollMonitor reports.
 */
package app.fluency;

import app.constraint.monitor.MonitorListener;

@kotlin.Metadata
public interface ScrollListener extends MonitorListener {

    /**
     * 滑动状态变化
     *
     * @param isScrolling 滑动状态
     */
    void onScrollChanged(boolean isScrolling);
}

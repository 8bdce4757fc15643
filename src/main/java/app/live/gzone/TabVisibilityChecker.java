package app.live.gzone;

import com.kwai.live.gzone.tab.bean.LiveGzoneTabSource;

public interface TabVisibilityChecker {
    /**
     * Implementations are passed as the callback to GzoneTabHelper.checkTabVisible, which has the
     * same parameters.
     */
    boolean isVisible(String tabName, boolean isVisibleOnScreen, LiveGzoneTabSource source);
}

/*
 * checkTabVisible ignores its callback and every argument and always returns false, so
 * TabVisibilityChecker.isVisible is never called from here.
 */
package app.live.gzone;

import com.kwai.live.gzone.tab.bean.LiveGzoneTabSource;

public final class GzoneTabHelper {

    public static boolean checkTabVisible(TabVisibilityChecker callback,
                                          String tabName, boolean isVisibleOnScreen,
                                          LiveGzoneTabSource source) {
        return false;
    }
}

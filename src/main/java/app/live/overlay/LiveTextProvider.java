/*
 * Declares a Readiness contract supplying display text and an int display-length limit.
 */
package app.live.overlay;

import app.factory.Readiness;

public interface LiveTextProvider extends Readiness {

    /**
     * 提供显示文本。
     */
    String getDisplayText();

    /**
     * 提供最大展示文本长度。
     */
    int getDisplayLimit();
}

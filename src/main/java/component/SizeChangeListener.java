/*
 * Readiness-aware task item told the new width and height on each size change.
 */
package component;

import app.factory.Readiness;
import app.host.RedPacketTasks.RedPacketTaskItem;

public interface SizeChangeListener extends Readiness, RedPacketTaskItem {
    void onSizeChanged(int width, int height);
}

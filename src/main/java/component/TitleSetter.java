/*
 * Readiness-aware task item that receives a title, which may be null to mean none.
 */
package component;

import org.jetbrains.annotations.Nullable;

import app.factory.Readiness;
import app.host.RedPacketTasks.RedPacketTaskItem;

public interface TitleSetter extends Readiness, RedPacketTaskItem {
    void setTitle(@Nullable String title);
}

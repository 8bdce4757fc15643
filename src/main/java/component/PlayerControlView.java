/*
 * Readiness-aware task item for a player control. It reports position, duration, state and playing
 * status, and takes fullscreen, progress and drag-end updates.
 */
package component;

import app.factory.Readiness;
import app.host.RedPacketTasks.RedPacketTaskItem;

public interface PlayerControlView extends Readiness, RedPacketTaskItem {
    int getCurrentPosition();

    long getDuration();

    int getState();

    boolean isPlaying();

    void onEndDrag();

    void setFullscreen(boolean fullscreen);

    void setProgress(int progress);
}

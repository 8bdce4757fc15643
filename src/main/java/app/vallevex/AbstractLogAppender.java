/*
 * Drops log entries whose level bits are not all set in a mask and passes the rest to a subclass's
 * emit method.
 */
package app.vallevex;

import androidx.annotation.NonNull;
import logging.LogEntry;

public abstract class AbstractLogAppender {
    public volatile int levelMask = 63;

    public AbstractLogAppender(int levelMask) {
        this.levelMask = levelMask;
    }

    public void dispatch(@NonNull LogEntry entry) {
        // An entry passes when every bit of its level is in the mask: mask 48 passes level 16 but
        // drops level 8, and level 0 always passes.
        boolean matchesMask = entry.level == (levelMask & entry.level);
        if (!matchesMask) {
            return;
        }
        emit(entry);
    }

    public abstract void emit(@NonNull LogEntry entry);
}

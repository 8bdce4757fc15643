package app.garnevio;

import java.util.UUID;

import model.Panel;

/**
 * One IM entry of the share panel (a target's head or the "more" entry): the panel element with
 * the target's online state. Group and "more" entries get an identifier of their own.
 */
public class CacheStats extends Panel.OperationInfo {
    public final boolean mIsOnline;
    public final String mOnlineStatusText;
    public final String mIdentifier;
    public final boolean mIsMore;
    public final boolean mIsImRtcing;

    public CacheStats(boolean isOnline, String onlineStatusText, boolean shouldGenerateIdentifier, boolean more,
            boolean isImRtcing) {
        mIsOnline = isOnline;
        mOnlineStatusText = onlineStatusText;
        mIdentifier = shouldGenerateIdentifier ? UUID.randomUUID().toString() : null;
        mIsMore = more;
        mIsImRtcing = isImRtcing;
    }
}

package bridgecore;

import android.content.Context;

/**
 * The page that a bridge call comes from.
 */
public interface BridgeContext extends tracker.BridgeContext {
    Context getContext();

    String getBizId();

    /** A service of the page, such as its EventSender: the context itself when it is one, else null. */
    default <T> T getService(Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }
}

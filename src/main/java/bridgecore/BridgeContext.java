package bridgecore;

import android.content.Context;

/**
 * The page that a bridge call comes from.
 */
public interface BridgeContext {
    Context getContext();

    String getBizId();
}

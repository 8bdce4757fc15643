/*
 * Fixed page context and business id for a bridge call, set once in the constructor and returned
 * unchanged by the getters.
 */
package bridgecontext;

import android.content.Context;

/**
 * The page that a bridge call comes from.
 */
public class BridgeContext implements bridgecore.BridgeContext {
    private final Context context;
    private final String bizId;

    /**
     * With no arguments, context and bizId are both null, so both getters return null.
     */
    public BridgeContext() {
        this(null, null);
    }

    public BridgeContext(Context context, String bizId) {
        this.context = context;
        this.bizId = bizId;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getBizId() {
        return bizId;
    }
}

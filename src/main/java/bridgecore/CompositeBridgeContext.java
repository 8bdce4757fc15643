package bridgecore;

import android.content.Context;

/**
 * A bridge context made of an optional parent and a fallback: each answer is the parent's when it
 * has one, else the fallback's.
 */
public abstract class CompositeBridgeContext extends AbstractBridgeContext {

    private final BridgeContext parent;
    private final BridgeContext fallback;

    public CompositeBridgeContext(BridgeContext parent, BridgeContext fallback) {
        this.parent = parent;
        this.fallback = fallback;
    }

    @Override
    public Context getContext() {
        Context context = parent != null ? parent.getContext() : null;
        return context != null ? context : fallback.getContext();
    }

    @Override
    public String getBizId() {
        String bizId = parent != null ? parent.getBizId() : null;
        return bizId != null ? bizId : fallback.getBizId();
    }
}

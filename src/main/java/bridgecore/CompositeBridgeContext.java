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

    /** Its own component, else the parent's, else the fallback's. */
    @Override
    public <T> T getComponent(Class<T> type) {
        T component = super.getComponent(type);
        if (component == null && parent instanceof AbstractBridgeContext) {
            component = ((AbstractBridgeContext) parent).getComponent(type);
        }
        if (component == null && fallback instanceof AbstractBridgeContext) {
            component = ((AbstractBridgeContext) fallback).getComponent(type);
        }
        return component;
    }
}

package com.velbeno.gifshow.page.cost;

import androidx.lifecycle.LifecycleOwner;

import stagetrace.StageRegistry;

/**
 * What one registry's trace shares with the decors pinned to it: the registry.
 */
public final class ServiceHolder {
    public final StageRegistry registry;

    public ServiceHolder(StageRegistry registry) {
        this.registry = registry;
    }

    /** Extra behaviour pinned to a trace; told when the trace is bound to its owner. */
    public abstract static class Decor {
        public ServiceHolder serviceHolder;

        public void onAttach(LifecycleOwner owner) {
        }
    }
}

/*
 * Lifecycle observer that frees one LifecycleObjectStore entry at a chosen lifecycle event, then
 * detaches itself.
 */
package com.velbeno.gifshow.util.unserializable;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import raltavan.LifecycleObjectStore;

/**
 * Drops the object stored under key when its owner reaches event, then stops observing.
 */
public final class UnserializableRepo$1 implements LifecycleEventObserver {
    public final Lifecycle.Event event;
    public final int key;

    public UnserializableRepo$1(Lifecycle.Event event, int key) {
        this.event = event;
        this.key = key;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The parameter shadows the field; this.event is the configured trigger.
        if (event == this.event) {
            LifecycleObjectStore.remove(key);
            // Detaching means the removal happens at most once per observer, even when the event
            // recurs, as ON_PAUSE can.
            source.getLifecycle().removeObserver(this);
        }
    }
}

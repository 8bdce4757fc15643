/*
 * Process-wide registry that maps string keys to ServiceHolder instances. It is created lazily
 * through the holder-class idiom and backed by a ConcurrentHashMap, so concurrent registrations
 * need no extra locking.
 */
package com.kuaishou.krn.event;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listeners.EventTracker;
import listeners.ServiceHolder;

public class ListenerRegistry {
    public EventTracker tracker;
    public Map<String, ServiceHolder> listeners;

    public static final class Holder {
        public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }

    public static ListenerRegistry getInstance() {
        return Holder.INSTANCE;
    }

    public boolean register(String key, ServiceHolder serviceHolder) {
        // A value supplied by PatchProxy replaces the normal result.
        Object objApplyTwoRefs = PatchProxy.applyTwoRefs(key, serviceHolder, this, ListenerRegistry.class, "2");
        if (objApplyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) objApplyTwoRefs).booleanValue();
        }
        // Returns false for a null or empty key or a null holder. A duplicate key replaces the
        // earlier holder and still returns true.
        if (TextUtils.isEmpty(key) || serviceHolder == null) {
            return false;
        }
        this.listeners.put(key, serviceHolder);
        return true;
    }

    public ListenerRegistry() {
        if (PatchProxy.applyVoid(this, ListenerRegistry.class, "1")) {
            return;
        }
        this.listeners = new ConcurrentHashMap<>();
    }
}

/*
 * Keeps a process-wide registry of listener records, each tying an event type and a JS listener
 * name to a React Native CatalystInstance and an Android Context, both held weakly. EventForwarder
 * adds and removes these records. sendEvent, sendEventForContext and sendEventForInstance first
 * prune records whose instance is destroyed or unreachable, through removeDestroyed, and then pass
 * the payload to KdsBridge.dispatchEvent for each remaining match. Loading the class registers an
 * RnLifecycleObserver with AppLifecycle unless a PatchProxy hook takes over, and that observer
 * turns lifecycle callbacks back into calls on this dispatcher.
 */
package app.krn;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.kuaishou.krn.bridges.kds.KdsBridge;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.lifecycle.AppLifecycle;

public final class EventDispatcher2 {

    @NotNull
    public static final EventDispatcher2 INSTANCE = new EventDispatcher2();
    /**
     * The set is a CopyOnWriteArraySet, so each loop reads a snapshot, and adding or removing
     * records during a send does not throw ConcurrentModificationException. ListenerRecord keeps
     * Object identity equality. Registering the same type and listener twice therefore yields two
     * records, and each event is dispatched twice.
     */
    @NotNull
    public static final Set<ListenerRecord> listeners;


    static {
        // Runs once when the class loads. The observer is added to AppLifecycle's listeners only
        // when neither PatchProxy hook reports that it handled the call.
        DispatcherHolder holder = DispatcherHolder.INSTANCE;
        Objects.requireNonNull(holder);
        if (!PatchProxy.applyVoid(holder, DispatcherHolder.class, "1")) {
            RnLifecycleObserver rnLifecycleObserver = new RnLifecycleObserver();
            if (!PatchProxy.applyVoidOneRefs(rnLifecycleObserver, null, AppLifecycle.class, "2")) {
                Intrinsics.checkNotNullParameter(rnLifecycleObserver, "lifecycleObserver");
                AppLifecycle.INSTANCE.getListeners().add(rnLifecycleObserver);
            }
        }
        listeners = new CopyOnWriteArraySet<>();
    }


    /**
     * Binds one event type and one listener name to an instance and a context. Both references are
     * weak, so a record never keeps them alive; once either is collected, reading it yields null.
     */
    public static final class ListenerRecord {
        @NotNull
        public final WeakReference<Context> contextRef;
        @NotNull
        public final WeakReference<CatalystInstance> instanceRef;
        @NotNull
        public final String type;
        @NotNull
        public final String listener;

        public ListenerRecord(@NotNull WeakReference<Context> contextRef, @NotNull WeakReference<CatalystInstance> catalystInstanceRef, @NotNull String type, @NotNull String listener) {
            Intrinsics.checkNotNullParameter(contextRef, "contextRef");
            Intrinsics.checkNotNullParameter(catalystInstanceRef, "catalystInstanceRef");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.contextRef = contextRef;
            this.instanceRef = catalystInstanceRef;
            this.type = type;
            this.listener = listener;
        }

        @NotNull
        public final String getListener() {
            return this.listener;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        @Nullable
        public final CatalystInstance getInstance() {
            // Returns the instance while it is still reachable, and null after it is collected. It
            // also returns null for a record that was built around a null instance.
            Object obj = PatchProxy.apply(this, ListenerRecord.class, "1");
            if (obj != PatchProxyResult.class) {
                return (CatalystInstance) obj;
            }
            return this.instanceRef.get();
        }
    }

    /**
     * Drops every record that DestroyedFilter reports as destroyed or unreachable. Each send
     * method calls it before dispatching, so stale records do not pile up.
     */
    public final void removeDestroyed() {
        if (!PatchProxy.applyVoid(this, EventDispatcher2.class, "8")) {
            removeMatching(listeners, DestroyedFilter.INSTANCE);
        }
    }

    /**
     * Broadcasts to all records of the given type, whatever their context or instance. Example:
     * with records ("a", live X), ("a", destroyed Y) and ("b", X), sending "a" prunes the Y record
     * and dispatches once, to X.
     */
    public final void sendEvent(@NotNull String type, @Nullable String data) {
        if (!PatchProxy.applyVoidTwoRefs(type, data, this, EventDispatcher2.class, "4")) {
            Intrinsics.checkNotNullParameter(type, "type");
            removeDestroyed();
            for (ListenerRecord record : listeners) {
                if (Intrinsics.areEqual(record.getType(), type)) {
                    CatalystInstance instance = record.getInstance();
                    // The instance is checked again after pruning, because the weak reference can
                    // clear or the instance can be destroyed in between. A null instance
                    // dispatches nothing.
                    if (instance != null ? !instance.isDestroyed() : false) {
                        KdsBridge.Companion.dispatchEvent(record.getInstance(), record.getListener(), data);
                    }
                }
            }
        }
    }

    /**
     * Generic removal helper, used for pruning and by EventForwarder.removeListener. Matches are
     * gathered first and then removed in one removeAll, so the set is not changed while it is
     * being iterated. An empty set, or no matches, leaves the set unchanged.
     */
    public final <T> void removeMatching(Set<T> set, Function1<? super T, Boolean> filter) {
        if (!PatchProxy.applyVoidTwoRefs(set, filter, this, EventDispatcher2.class, "3")) {
            ArrayList arrayList = new ArrayList();
            for (T t : set) {
                if (filter.invoke(t).booleanValue()) {
                    arrayList.add(t);
                }
            }
            set.removeAll(arrayList);
        }
    }

    /**
     * Works like sendEvent but limits delivery to records whose stored Context equals the given
     * one. A null context returns before any pruning or sending.
     */
    public final void sendEventForContext(@Nullable Context context, @NotNull String type, @Nullable String data) {
        if (!PatchProxy.applyVoidThreeRefs(context, type, null, this, EventDispatcher2.class, "5")) {
            Intrinsics.checkNotNullParameter(type, "type");
            if (context == null) {
                return;
            }
            removeDestroyed();
            for (ListenerRecord record : listeners) {
                if (Intrinsics.areEqual(record.getType(), type)) {
                    // The stored Context is read through its own patch hook, with the weak
                    // reference as the fallback. A collected Context reads as null, so it never
                    // equals the non-null argument.
                    Object obj = PatchProxy.apply(record, ListenerRecord.class, "2");
                    if (obj == PatchProxyResult.class) {
                        obj = record.contextRef.get();
                    }
                    if (Intrinsics.areEqual((Context) obj, context)) {
                        CatalystInstance instance = record.getInstance();
                        if (instance != null ? !instance.isDestroyed() : false) {
                            KdsBridge.Companion.dispatchEvent(record.getInstance(), record.getListener(), data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Limits delivery to records of the given type that are bound to an instance equal to the
     * given one. A null instance returns before pruning. RnLifecycleObserver uses this method for
     * foreground and background events.
     */
    public final void sendEventForInstance(@Nullable CatalystInstance instance, @NotNull String type, @Nullable String data) {
        if (!PatchProxy.applyVoidThreeRefs(instance, type, null, this, EventDispatcher2.class, "6")) {
            Intrinsics.checkNotNullParameter(type, "type");
            if (instance == null) {
                return;
            }
            removeDestroyed();
            for (ListenerRecord record : listeners) {
                if (Intrinsics.areEqual(record.getType(), type) && Intrinsics.areEqual(record.getInstance(), instance)) {
                    CatalystInstance instance2 = record.getInstance();
                    if (instance2 != null ? !instance2.isDestroyed() : false) {
                        KdsBridge.Companion.dispatchEvent(record.getInstance(), record.getListener(), data);
                    }
                }
            }
        }
    }

}

/*
 * Backs a delegated property whose reads and writes go through a LogValueGetter or LogValueSetter
 * built from this delegate, the accessed KProperty and, for writes, the new value. The constructor
 * stores the DataSaver, starting value, threadSafe flag and optional onChange function. The lock
 * is created on demand by a lazy holder fed by ReentrantLockFactory. When threadSafe is true,
 * getValue and setValue run their getter or setter while holding that one ReentrantLock, so reads
 * and writes through a delegate cannot overlap across threads; otherwise both run unguarded.
 */
package com.kwai.component.photo.detail.core.log;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.reflect.KProperty;

import fielddelegate.DataSaver;
import logdelegate.LogValueGetter;
import logdelegate.LogValueSetter;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function3;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nNonnullFieldDelegate.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NonnullFieldDelegate.kt\ncom/kwai/component/photo/detail/core/log/NonnullFieldDelegate\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,76:1\n1#2:77\n*E\n")
public final class NonnullFieldDelegate<T> {
    @NotNull
    public final DataSaver dataSaver;
    /**
     * Final, so it keeps the constructor's value for the life of the delegate; setValue does not
     * assign it.
     */
    public final T value;
    public final boolean threadSafe;
    /**
     * Takes a Boolean and two T values and returns a Boolean; null when bit 8 of defaultMask is
     * set. This class stores it but never calls it.
     */
    @Nullable
    public final Function3<Boolean, T, T, Boolean> onChange;
    /**
     * Resolved only through getLock, and getLock is only reached when threadSafe is true, so a
     * delegate that is not thread-safe never allocates a lock.
     */
    @NotNull
    public final Lazy lazyLock$delegate;

    public NonnullFieldDelegate(DataSaver saver, Object initialValue, boolean requestedThreadSafe, Function3 requestedOnChange, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        boolean effectiveThreadSafe;
        Function3 effectiveOnChange;
        // A null saver throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(saver, "dataSaver");
        Object obj = initialValue;
        // Bits of defaultMask mark arguments that were left out. Bit 4 falls back to threadSafe = false and
        // bit 8 to onChange = null, so defaultMask = 12 ignores both passed values. value is never
        // defaulted.
        if ((defaultMask & 4) != 0) {
            effectiveThreadSafe = false;
        } else {
            effectiveThreadSafe = requestedThreadSafe;
        }
        if ((defaultMask & 8) != 0) {
            effectiveOnChange = null;
        } else {
            effectiveOnChange = requestedOnChange;
        }
        this.dataSaver = saver;
        this.value = (T) obj;
        this.threadSafe = effectiveThreadSafe;
        this.onChange = effectiveOnChange;
        this.lazyLock$delegate = LazyKt.lazy(ReentrantLockFactory.INSTANCE);
    }

    /**
     * Any PatchProxy result other than PatchProxyResult.class is returned in place of the lazily
     * built lock.
     */
    public final ReentrantLock getLock() {
        Object apply = PatchProxy.apply(this, NonnullFieldDelegate.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ReentrantLock) apply;
        }
        return (ReentrantLock) this.lazyLock$delegate.getValue();
    }

    public final T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Object apply = PatchProxy.applyTwoRefs(thisRef, property, this, NonnullFieldDelegate.class, "2");
        if (apply != PatchProxyResult.class) {
            return (T) apply;
        }
        Intrinsics.checkNotNullParameter(property, "property");
        LogValueGetter getter = new LogValueGetter(this, property);
        // The getter is built before locking, so only its invoke runs under the lock; the finally
        // block releases it even if invoke throws.
        if (this.threadSafe) {
            ReentrantLock lock = getLock();
            lock.lock();
            try {
                return (T) getter.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            return (T) getter.invoke();
        }
    }

    public final void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, T newValue) {
        if (!PatchProxy.applyVoidThreeRefs(thisRef, property, newValue, this, NonnullFieldDelegate.class, "3")) {
            Intrinsics.checkNotNullParameter(property, "property");
            LogValueSetter setter = new LogValueSetter(this, property, newValue);
            // Writes take the same lock as reads, so with threadSafe set a write never interleaves
            // with a read on another thread.
            if (this.threadSafe) {
                ReentrantLock lock = getLock();
                lock.lock();
                try {
                    setter.invoke();
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
            } else {
                setter.invoke();
            }
        }
    }
}

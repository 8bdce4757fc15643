/*
 * Fans each lifecycle callback out to a set of DefaultLifecycleObserver instances, so one
 * registration on a LifecycleOwner drives all of them. The set is a LinkedHashSet created on first
 * use by LinkedHashSetFactory, so observers are notified in the order they were added and adding
 * one twice has no effect. Callers add and remove observers through getObservers. Each of the six
 * callbacks checks the owner for null, then iterates while holding the set's own monitor. Code
 * changing the set from another thread must lock the same set. An observer must not change the set
 * from inside its callback, since the fail-fast iterator would throw
 * ConcurrentModificationException.
 */
package com.kwai.component.photo.detail.core.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nActivityLifeCircleBundle.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityLifeCircleBundle.kt\ncom/kwai/component/photo/detail/core/util/ActivityLifeCircleBundle\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,63:1\n44#1,2:64\n46#1,2:67\n48#1,2:70\n44#1,2:72\n46#1,2:75\n48#1,2:78\n44#1,2:80\n46#1,2:83\n48#1,2:86\n44#1,2:88\n46#1,2:91\n48#1,2:94\n44#1,2:96\n46#1,2:99\n48#1,2:102\n44#1,2:104\n46#1,2:107\n48#1,2:110\n1863#2:66\n1864#2:69\n1863#2:74\n1864#2:77\n1863#2:82\n1864#2:85\n1863#2:90\n1864#2:93\n1863#2:98\n1864#2:101\n1863#2:106\n1864#2:109\n1863#2,2:112\n*S KotlinDebug\n*F\n+ 1 ActivityLifeCircleBundle.kt\ncom/kwai/component/photo/detail/core/util/ActivityLifeCircleBundle\n*L\n11#1:64,2\n11#1:67,2\n11#1:70,2\n15#1:72,2\n15#1:75,2\n15#1:78,2\n19#1:80,2\n19#1:83,2\n19#1:86,2\n23#1:88,2\n23#1:91,2\n23#1:94,2\n27#1:96,2\n27#1:99,2\n27#1:102,2\n31#1:104,2\n31#1:107,2\n31#1:110,2\n11#1:66\n11#1:69\n15#1:74\n15#1:77\n19#1:82\n19#1:85\n23#1:90\n23#1:93\n27#1:98\n27#1:101\n31#1:106\n31#1:109\n45#1:112,2\n*E\n")
public final class ActivityLifeCircleBundle implements DefaultLifecycleObserver {
    /**
     * Lazy holder of the observer set; assigned in the constructor unless PatchProxy handles
     * construction.
     */
    @NotNull
    public Lazy observers;

    public ActivityLifeCircleBundle() {
        if (!PatchProxy.applyVoid(this, ActivityLifeCircleBundle.class, "1")) {
            this.observers = LazyKt.lazy(LinkedHashSetFactory.INSTANCE);
        }
    }

    /**
     * Each call resolves the same lazy value, so the monitor taken and the set iterated in every
     * callback are one object.
     */
    public final LinkedHashSet<DefaultLifecycleObserver> getObservers() {
        Object apply = PatchProxy.apply(this, ActivityLifeCircleBundle.class, "2");
        if (apply != PatchProxyResult.class) {
            return (LinkedHashSet) apply;
        }
        return (LinkedHashSet) this.observers.getValue();
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        if (!PatchProxy.applyVoidOneRefs(owner, this, ActivityLifeCircleBundle.class, "3")) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            // Locks the set itself, the monitor all six callbacks share, so dispatches from
            // different threads never overlap. For example, an onStart on one thread waits until
            // another thread's onCreate loop finishes.
            synchronized (getObservers()) {
                // An empty set calls nothing; observers run in insertion order.
                for (DefaultLifecycleObserver onCreate : getObservers()) {
                    onCreate.onCreate(owner);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        if (!PatchProxy.applyVoidOneRefs(owner, this, ActivityLifeCircleBundle.class, "8")) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            synchronized (getObservers()) {
                // The set is not cleared after onDestroy, so observers stay registered unless
                // callers remove them.
                for (DefaultLifecycleObserver onDestroy : getObservers()) {
                    onDestroy.onDestroy(owner);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        if (!PatchProxy.applyVoidOneRefs(owner, this, ActivityLifeCircleBundle.class, "6")) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            synchronized (getObservers()) {
                // Same locked, insertion-ordered dispatch as onCreate.
                for (DefaultLifecycleObserver onPause : getObservers()) {
                    onPause.onPause(owner);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        if (!PatchProxy.applyVoidOneRefs(owner, this, ActivityLifeCircleBundle.class, "5")) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            synchronized (getObservers()) {
                // Same locked, insertion-ordered dispatch as onCreate.
                for (DefaultLifecycleObserver onResume : getObservers()) {
                    onResume.onResume(owner);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        if (!PatchProxy.applyVoidOneRefs(owner, this, ActivityLifeCircleBundle.class, "4")) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            synchronized (getObservers()) {
                // Same locked, insertion-ordered dispatch as onCreate.
                for (DefaultLifecycleObserver onStart : getObservers()) {
                    onStart.onStart(owner);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        if (!PatchProxy.applyVoidOneRefs(owner, this, ActivityLifeCircleBundle.class, "7")) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            synchronized (getObservers()) {
                // Same locked, insertion-ordered dispatch as onCreate.
                for (DefaultLifecycleObserver onStop : getObservers()) {
                    onStop.onStop(owner);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}

/*
 * Keeps the last dispatched progress value and forwards each new value to the registered
 * AtomicProgressListener entries in list order. Callers add listeners through the public lists.
 * The constructor creates both lists unless PatchProxy handles the call, in which case they stay
 * null.
 */
package app.event4;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 容器内: 原子类型容器事件整合
 */
@SourceDebugExtension(value = {"SMAP\nAtomicEventGroup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AtomicEventGroup.kt\ncom/kwai/calrario/event/AtomicEventGroup\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,67:1\n1863#2,2:68\n1863#2,2:70\n1863#2,2:72\n*S KotlinDebug\n*F\n+ 1 AtomicEventGroup.kt\ncom/kwai/calrario/event/AtomicEventGroup\n*L\n36#1:68,2\n44#1:70,2\n53#1:72,2\n*E\n"})
public final class AtomicEventGroup {
    @NotNull
    public List<AtomicProgressListener> atomicListeners;
    @NotNull
    public List<ContainerSwitchListener> containerListeners;
    public float progress = 0.0f;

    public AtomicEventGroup() {
        if (PatchProxy.applyVoid(this, AtomicEventGroup.class, "1")) {
            return;
        }
        atomicListeners = new ArrayList<>();
        containerListeners = new ArrayList<>();
    }

    public final void dispatchProgress(@NotNull CalraRioNode interactiveTab, float progress, int fromIndex) {
        if (PatchProxy.isSupport(AtomicEventGroup.class) && PatchProxy.applyVoidThreeRefs(interactiveTab, Float.valueOf(progress), Integer.valueOf(fromIndex), this, AtomicEventGroup.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(interactiveTab, "interactiveTab");
        // A repeat of the stored value is dropped by this float equality check. With the initial
        // 0.0f, a first call passing 0.0f notifies nobody, while 0.0f followed by 0.5f notifies
        // once.
        if (this.progress == progress) {
            return;
        }

        this.progress = progress;
        // atomicListeners is a plain ArrayList, so a listener must not add or remove entries in it
        // from inside onAtomicProgress, or this iterator fails.
        Iterator<AtomicProgressListener> iterator = this.atomicListeners.iterator();
        while (true) {
            while (iterator.hasNext()) {
                iterator.next().onAtomicProgress(interactiveTab, progress, fromIndex);
            }
            return;
        }
    }
}

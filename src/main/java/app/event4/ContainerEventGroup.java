/*
 * Groups the listener lists for tab, atomic tab, interactive tab, container switch, atomic
 * progress and ViewPager page-change events. Page-change and tab listeners have add methods, while
 * the other lists are reached through public fields or getters. Every list except atomicListeners
 * is a CopyOnWriteArrayList, so iterating one sees a snapshot and tolerates adds and removes made
 * at the same time.
 */
package app.event4;

import androidx.viewpager.widget.ViewPager;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 容器及事件类型整合，包括 {@link TabListener}, {@link InteractiveTabListener}, {@link AtomicTabListener}, {@link ContainerSwitchListener}, {@link AtomicProgressListener} 及页面切换监听
 *
 * @see TabListener
 * @see InteractiveTabListener
 * @see AtomicTabListener
 * @see ContainerSwitchListener
 * @see AtomicProgressListener
 */
@SourceDebugExtension(value = {"SMAP\nContainerEventGroup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ContainerEventGroup.kt\ncom/kwai/calrario/event/ContainerEventGroup\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,129:1\n1863#2,2:130\n1863#2,2:132\n1863#2,2:134\n1863#2,2:136\n*S KotlinDebug\n*F\n+ 1 ContainerEventGroup.kt\ncom/kwai/calrario/event/ContainerEventGroup\n*L\n71#1:130,2\n79#1:132,2\n88#1:134,2\n107#1:136,2\n*E\n"})
public final class ContainerEventGroup {

    // This is a plain ArrayList, unlike the other lists, so iterating it while it is being
    // modified fails fast.
    @NotNull
    public List<AtomicProgressListener> atomicListeners;
    @NotNull
    public CopyOnWriteArrayList<AtomicTabListener> atomicTabListeners;
    @NotNull
    public CopyOnWriteArrayList<ContainerSwitchListener> containerSwitchListeners;
    @NotNull
    public CopyOnWriteArrayList<InteractiveTabListener> interactiveListeners;
    @NotNull
    public CopyOnWriteArrayList<ViewPager.OnPageChangeListener> pageChangeListeners;
    @NotNull
    public CopyOnWriteArrayList<TabListener> tabListeners;

    public float scrollOffset;

    // If PatchProxy handles the call, every list field is left null.
    public ContainerEventGroup() {
        if (PatchProxy.applyVoid(this, ContainerEventGroup.class, "1")) {
            return;
        }
        this.tabListeners = new CopyOnWriteArrayList<>();
        this.atomicTabListeners = new CopyOnWriteArrayList<>();
        this.interactiveListeners = new CopyOnWriteArrayList<>();
        this.containerSwitchListeners = new CopyOnWriteArrayList<>();
        this.atomicListeners = new ArrayList<>();
        this.pageChangeListeners = new CopyOnWriteArrayList<>();
    }

    // Adding the same listener twice stores it twice, because CopyOnWriteArrayList.add does not
    // check for duplicates.
    public final void addPageChangeListener(@NotNull ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, ContainerEventGroup.class, "12")) {
            return;
        }
        // Throws on null before touching the list, so no null entry is ever stored here.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pageChangeListeners.add(listener);
    }

    public final void addTabListener(@NotNull TabListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, ContainerEventGroup.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.tabListeners.add(listener);
    }

    // Returns the live list, not a copy, so callers that add or remove through it change this
    // group's registrations.
    @NotNull
    public final CopyOnWriteArrayList<AtomicTabListener> getAtomicTabListeners() {
        return this.atomicTabListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<ViewPager.OnPageChangeListener> getPageChangeListeners() {
        return this.pageChangeListeners;
    }

    @NotNull
    public final CopyOnWriteArrayList<TabListener> getTabListeners() {
        return this.tabListeners;
    }

    // Removes only the first entry that matches by equals. A listener added twice needs two calls
    // to remove, and an absent listener is ignored.
    public final void removePageChangeListener(@NotNull ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, ContainerEventGroup.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pageChangeListeners.remove(listener);
    }
}

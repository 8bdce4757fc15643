/*
 * Static helpers on CalraRioContainer. Adding and removing listeners is forwarded to the
 * container's pager controller. The select helpers call selectIndex or selectChild with the
 * boolean flag fixed to false.
 */
package calrario.tree;

import androidx.viewpager.widget.ViewPager;

import com.kwai.robust.PatchProxy;

import app.event4.ContainerEventGroup;
import app.event4.TabListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import selection.ExtParams;

public final class PagerListenerKt {
    public static void addPageChangeListener(@NotNull CalraRioContainer calraRioContainer, ViewPager.OnPageChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        calraRioContainer.getPagerController().addPageChangeListener(listener);
    }

    public static void addTabListener(@NotNull CalraRioContainer calraRioContainer, TabListener tabListener) {
        Intrinsics.checkNotNullParameter(tabListener, "listener");
        calraRioContainer.getPagerController().addTabListener(tabListener);
    }

    public static void removePageChangeListener(@NotNull CalraRioContainer calraRioContainer, ViewPager.OnPageChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        calraRioContainer.getPagerController().removePageChangeListener(listener);
    }

    public static void removeTabListener(@NotNull CalraRioContainer calraRioContainer, TabListener tabListener) {
        Intrinsics.checkNotNullParameter(tabListener, "listener");
        ContainerEventGroup eventGroup = calraRioContainer.getPagerController();
        // A null controller throws NullPointerException here, before PatchProxy is consulted.
        Objects.requireNonNull(eventGroup);
        // When PatchProxy handles removal under tag "3", the list is left untouched; otherwise the
        // listener is removed straight from the controller's tabListeners.
        if (PatchProxy.applyVoidOneRefs(tabListener, eventGroup, ContainerEventGroup.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tabListener, "listener");
        eventGroup.tabListeners.remove(tabListener);
    }

    /**
     * The position goes to selectIndex as is, not to selectPosition.
     */
    public static boolean selectByPosition(CalraRioContainer calraRioContainer, @Nullable int position, ExtParams extParams) {
        return calraRioContainer.selectIndex(position, false, extParams);
    }

    /**
     * A null id throws from checkNotNullParameter before selectChild runs.
     */
    public static boolean selectById(@NotNull CalraRioContainer calraRioContainer, @Nullable NodeId nodeId, ExtParams extParams) {
        Intrinsics.checkNotNullParameter(nodeId, "childTabIdentifier");
        return calraRioContainer.selectChild(nodeId, false, extParams);
    }
}

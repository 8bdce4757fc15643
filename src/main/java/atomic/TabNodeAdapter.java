/*
 * Joins an AtomicTab and its AtomicTabNode into one object that acts as both CalraRioHost and
 * CalraRioFragmentHost. Almost every method is a one-line forward behind its own PatchProxy hook,
 * and forwards to tabInfo then pass through AtomicTab's hook as well. The only logic here is
 * executeWithLoading, which updates the node's loading state. When loading turns on, it may move
 * the parent container off a placeholder tab, and on any change it reports the node's index to the
 * container's listeners. setNavigationEnabled reaches that same path with no callback.
 */
package atomic;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.event4.AtomicEventGroup;
import app.util5.Consumer;

import selection.ExtParams;

import calrario.tree.CalraRioFragmentHost;
import calrario.tree.CalraRioHost;
import calrario.tree.CalraRioTree;
import calrario.tree.ListenerDispatcher;
import calrario.tree.NodeId;
import calrario.tree.TreeListener;

import tabitem.TabItemState;

import state.StateManager;

import viewstate.CacheManager;
import viewstate.ViewStateHolder;

import container.ContainerTabNode;

import tabitem.TabItem;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presents an AtomicTab and its AtomicTabNode as one CalraRioHost. Id, state, fragment and extras
 * come from tabInfo. Pager, gesture, cache and state manager come from tabNode.
 */
public final class TabNodeAdapter implements CalraRioHost, CalraRioFragmentHost {

    /**
     * Forwards to this field pass through two hook checks, this class's and AtomicTab's, before
     * reaching the node or state.
     */
    @NotNull
    public final AtomicTab tabInfo;

    /**
     * Also the node whose loadingCallback and loading fields executeWithLoading writes directly.
     */
    @NotNull
    public final AtomicTabNode tabNode;

    public TabNodeAdapter(@NotNull AtomicTab tabInfo, @NotNull AtomicTabNode tabNode) {
        Intrinsics.checkNotNullParameter(tabInfo, "tabInfo");
        Intrinsics.checkNotNullParameter(tabNode, "tabNode");
        this.tabInfo = tabInfo;
        this.tabNode = tabNode;
    }

    @NotNull
    @Override
    public NodeId getId() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "1");
        if (apply != PatchProxyResult.class) {
            return (NodeId) apply;
        }
        return tabInfo.getId();
    }

    @NotNull
    @Override
    public TabItemState getState() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "2");
        if (apply != PatchProxyResult.class) {
            return (TabItemState) apply;
        }
        return tabInfo.getState();
    }

    @NotNull
    @Override
    public AtomicEventGroup getPagerController() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "3");
        if (apply != PatchProxyResult.class) {
            return (AtomicEventGroup) apply;
        }
        return tabNode.getPagerController();
    }

    @NotNull
    @Override
    public ViewStateHolder getGestureState() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ViewStateHolder) apply;
        }
        return tabNode.getGestureState();
    }

    @NotNull
    @Override
    public CacheManager getCacheManager() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "5");
        if (apply != PatchProxyResult.class) {
            return (CacheManager) apply;
        }
        // Read as a field rather than through a getter, so only this adapter's hook "5" can
        // replace it.
        return tabNode.cacheManager;
    }

    @NotNull
    @Override
    public StateManager getStateManager() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "6");
        if (apply != PatchProxyResult.class) {
            return (StateManager) apply;
        }
        return tabNode.getStateManager();
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(TabNodeAdapter.class, "7", this, enabled)) {
            return;
        }
        // The navigation flag becomes the node's loading flag as is, and the null callback
        // replaces any callback stored earlier.
        executeWithLoading(enabled, null);
    }

    @Override
    public void executeWithLoading(boolean loading, @Nullable Consumer<Runnable> callback) {
        if (PatchProxy.applyVoidBooleanObject(TabNodeAdapter.class, "8", this, loading, callback)) {
            return;
        }
        AtomicTabNode node = tabNode;
        Objects.requireNonNull(node);
        // Hook "5" on AtomicTabNode can replace the whole node-side update, in which case neither
        // the callback nor the flag is touched here.
        if (!PatchProxy.applyVoidBooleanObject(AtomicTabNode.class, "5", node, loading, callback)) {
            // The callback is stored on every call, even when the flag does not change and nothing
            // else happens.
            node.loadingCallback = callback;
            // A repeated call with the same value ends here: no tab switch and no listener
            // notification.
            if (node.loading != loading) {
                node.loading = loading;
                if (loading) {
                    // Leave a selected placeholder tab for the first tab that can be shown instead
                    ContainerTabNode container = node.getParentContainer();
                    // Container hook "43" can veto the switch; the switch only happens when the
                    // current tab is atomic and a placeholder.
                    if (container != null && !PatchProxy.applyVoid(container, ContainerTabNode.class, "43")
                            && container.getCurrentTab().isAtomic() && container.getCurrentTab().getTabParam().isPlaceHolder()) {
                        Iterator<TabItem> iterator = container.tabs.iterator();
                        TabItem target;
                        do {
                            if (!iterator.hasNext()) {
                                // Thrown when every tab is skipped, meaning no container tab and
                                // no non-placeholder atomic tab exists.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            target = iterator.next();
                        } while (!target.isContainer() && (!target.isAtomic() || target.getTabParam().isPlaceHolder()));
                        container.selectTab(target.getTabId(), false, ExtParams.Companion.withSource("autoLeavePlaceHolderTab").build());
                    }
                }
                // Tell the container's listeners about this node's position
                ContainerTabNode container = node.getParentContainer();
                // This step runs whether loading turned on or off; a null parent or container hook
                // "49" skips it.
                if (container != null && !PatchProxy.applyVoidOneRefs(node, container, ContainerTabNode.class, "49")) {
                    Intrinsics.checkNotNullParameter(node, "atomicTabNode");
                    ListenerDispatcher dispatcher = container.listenerDispatcher;
                    // The index is looked up after any tab switch above, using this node's own tab
                    // state, not the selected tab's.
                    int index = container.indexOfTab(node.getTabState());
                    Objects.requireNonNull(dispatcher);
                    // Hook "7" can replace the broadcast; otherwise every registered listener
                    // hears the index first, then the parent listener if one is set.
                    if (!PatchProxy.applyVoidInt(ListenerDispatcher.class, "7", dispatcher, index)) {
                        for (TreeListener listener : dispatcher.listeners) {
                            listener.onPositionChanged(index);
                        }
                        TreeListener primaryListener = dispatcher.parentListener;
                        if (primaryListener != null) {
                            primaryListener.onPositionChanged(index);
                        }
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public Fragment getHostFragment() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "9");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        return tabInfo.getHostFragment();
    }

    @Override
    public <T> T require(@NotNull String key) {
        Object apply = PatchProxy.applyOneRefs(key, this, TabNodeAdapter.class, "11");
        if (apply != PatchProxyResult.class) {
            // The cast to T is unchecked because of erasure, so a wrong type fails with
            // ClassCastException at the caller's assignment, not here.
            return (T) apply;
        }
        // The null check runs after the hook, so a patch receives the key even when it is null.
        Intrinsics.checkNotNullParameter(key, "key");
        return (T) tabInfo.require(key);
    }

    @Override
    public void put(@NotNull String key, @NotNull Object param) {
        if (PatchProxy.applyVoidTwoRefs(key, param, this, TabNodeAdapter.class, "12")) {
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        // Both key and value must be non-null once past the hook; null values cannot be stored
        // this way.
        Intrinsics.checkNotNullParameter(param, "param");
        tabInfo.put(key, param);
    }

    @Override
    @Nullable
    public <T> T get(@NotNull String key) {
        Object apply = PatchProxy.applyOneRefs(key, this, TabNodeAdapter.class, "10");
        if (apply != PatchProxyResult.class) {
            return (T) apply;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key gives null here as long as tabInfo.get returns null, and the unchecked
        // cast lets that null through as any T.
        return (T) tabInfo.get(key);
    }

    @Override
    public void remove(@NotNull String key) {
        if (PatchProxy.applyVoidOneRefs(key, this, TabNodeAdapter.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        tabInfo.remove(key);
    }

    @Override
    public boolean isSelected() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "14");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return tabInfo.isSelected();
    }

    @Override
    public boolean isRoot() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "15");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return tabInfo.isRoot();
    }

    @NotNull
    @Override
    public CalraRioTree getTree() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "16");
        if (apply != PatchProxyResult.class) {
            return (CalraRioTree) apply;
        }
        return tabInfo.getTree();
    }

    @NotNull
    @Override
    public CalraRioFragmentHost getHost() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "17");
        if (apply != PatchProxyResult.class) {
            return (CalraRioFragmentHost) apply;
        }
        return tabInfo.getHost();
    }

    @Override
    public boolean isEnabled() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "18");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return tabInfo.isEnabled();
    }

    @Override
    public boolean isAttached() {
        Object apply = PatchProxy.apply(this, TabNodeAdapter.class, "19");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return tabInfo.isAttached();
    }
}

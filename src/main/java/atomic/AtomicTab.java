/*
 * Gives one tab the CalraRioFragmentHost interface by reading from a TabItemState and an
 * AtomicTabNode, and hands the rest to TabDefaults. Each method that reads tabParam or tabNode,
 * except getState, first asks PatchProxy. If PatchProxy returns anything other than the
 * PatchProxyResult.class sentinel, that value is returned and the body is skipped. Nothing is
 * cached, so every answer reflects the state and node at the moment of the call.
 */
package atomic;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import calrario.tree.CalraRioFragmentHost;
import calrario.tree.CalraRioTree;
import calrario.tree.NodeId;
import calrario.tree.TabDefaults;

import tabitem.TabItemState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A CalraRioFragmentHost for one tab. State and id come from tabParam. Selection, root flag and
 * fragment come from tabNode. Extras, host, tree, loaded and enabled are left to TabDefaults.
 */
public final class AtomicTab implements CalraRioFragmentHost {

    /**
     * Returned as is by getState with no patch check, and the source of getId.
     */
    @NotNull
    public final TabItemState tabParam;

    /**
     * Selection maps to isNodeActive, the root flag to isVisibleInTree, and the fragment to
     * getActiveFragment.
     */
    @NotNull
    public final AtomicTabNode tabNode;

    public AtomicTab(@NotNull TabItemState tabParam, @NotNull AtomicTabNode tabNode) {
        Intrinsics.checkNotNullParameter(tabParam, "tabParam");
        Intrinsics.checkNotNullParameter(tabNode, "tabNode");
        this.tabParam = tabParam;
        this.tabNode = tabNode;
    }


    @NotNull
    @Override
    public TabItemState getState() {
        return this.tabParam;
    }

    @NotNull
    @Override
    public NodeId getId() {
        // Id "2" names this method's hook; a non-sentinel result is cast to NodeId, so a patch
        // must return one.
        Object apply = PatchProxy.apply(this, AtomicTab.class, "2");
        if (apply != PatchProxyResult.class) {
            return (NodeId) apply;
        }
        return tabParam.getNodeId();
    }

    @Override
    public boolean isSelected() {
        Object apply = PatchProxy.apply(this, AtomicTab.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return tabNode.isNodeActive();
    }

    @Override
    public boolean isRoot() {
        Object apply = PatchProxy.apply(this, AtomicTab.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Root here means whatever isVisibleInTree answers, not a position check against the tree.
        return tabNode.isVisibleInTree();
    }

    @NotNull
    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, AtomicTab.class, "5");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Built through getId, so a patched id also shows up in the text, as "AtomicTab{ id = "
        // followed by the id's own toString.
        return "AtomicTab{ id = " + getId() + " }";
    }

    @Nullable
    @Override
    public Fragment getHostFragment() {
        Object apply = PatchProxy.apply(this, AtomicTab.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        // Passed through unchanged and annotated nullable, so callers must handle a null fragment.
        return tabNode.getActiveFragment();
    }

    @Override
    public Object require(String key) {
        // Each TabDefaults delegate below receives this instance and bypasses PatchProxy, so hooks
        // cannot replace these answers.
        return TabDefaults.getExtra(this, key);
    }

    @Override
    public void put(String key, Object param) {
        TabDefaults.putExtra(this, key, param);
    }

    @Override
    public CalraRioFragmentHost getHost() {
        return TabDefaults.getHost(this);
    }

    @Override
    public boolean isAttached() {
        return TabDefaults.isLoaded(this);
    }

    @Override
    public CalraRioTree getTree() {
        return TabDefaults.getTree(this);
    }

    @Override
    public Object get(String key) {
        return TabDefaults.getExtraOrNull(this, key);
    }

    @Override
    public void remove(String key) {
        TabDefaults.removeExtra(this, key);
    }

    @Override
    public boolean isEnabled() {
        return TabDefaults.isEnabled(this);
    }
}

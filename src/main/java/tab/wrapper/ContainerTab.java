/*
 * Adapts a ContainerTabNode to the CalraRioTree interface. Each overridden method first asks
 * PatchProxy, and any result other than the PatchProxyResult.class sentinel is cast and returned
 * in place of the body. Otherwise structural queries go to tabNode and hand back state holders.
 * indexOfChild, findNodeByTag and containsTag run their search inline, after a second PatchProxy
 * check keyed on ContainerTabNode that can supply the answer instead. The members without a proxy
 * check forward this instance to CalraRioNodeDefaults or CalraRioTreeDefaults.
 */
package tab.wrapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import calrario.tree.CalraRioFragmentHost;
import calrario.tree.CalraRioNode;
import calrario.CalraRioNodeDefaults;
import calrario.tree.CalraRioTree;
import calrario.CalraRioTreeDefaults;
import calrario.tree.NodeId;

import app.tab.TabNode;
import container.ContainerTabNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import tabitem.TabItemState;

import kotlin.collections.CollectionsKt;

/**
 * A CalraRioTree view over a ContainerTabNode: node queries delegate to tabNode and hand back each
 * node's state holder, while getState and getId come from tabParam.
 */
@SourceDebugExtension("SMAP\nContainerTab.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ContainerTab.kt\ncom/kwai/calrario/internal/tab/container/ContainerTab\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,56:1\n1557#2:57\n1628#2,3:58\n*S KotlinDebug\n*F\n+ 1 ContainerTab.kt\ncom/kwai/calrario/internal/tab/container/ContainerTab\n*L\n18#1:57\n18#1:58,3\n*E\n")
public final class ContainerTab implements CalraRioTree {
    /**
     * Nothing from this node is cached here: every query reads it again, so results follow later
     * changes to the node.
     */
    @NotNull
    public final ContainerTabNode tabNode;
    /**
     * Used only by getState and getId. The lookups and child queries never read it.
     */
    @NotNull
    public final TabItemState tabParam;

    @Override
    @NotNull
    public TabItemState getState() {
        return this.tabParam;
    }

    @Override
    @NotNull
    public CalraRioFragmentHost getHost() {
        Object proxy = PatchProxy.apply(this, ContainerTab.class, "10");
        if (proxy != PatchProxyResult.class) {
            return (CalraRioFragmentHost) proxy;
        }
        // The host node's state holder is cast to CalraRioFragmentHost. A holder of any other type
        // fails with ClassCastException.
        return (CalraRioFragmentHost) this.tabNode.getHostNode().getStateHolder();
    }

    @Override
    public boolean isRoot() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "18");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        return this.tabNode.isRoot();
    }

    @Override
    @NotNull
    public List<CalraRioNode> getChildren() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "2");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        // A new list is built on every call, so callers may change it without affecting the node.
        // Its capacity is the children's size when they form a Collection, otherwise 10, and it
        // holds each child's state holder in child order.
        Iterable<TabNode> childNodes = this.tabNode.getChildNodes();
        ArrayList<CalraRioNode> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childNodes, 10));
        Iterator<TabNode> it = childNodes.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getStateHolder());
        }
        return arrayList;
    }

    @Override
    @NotNull
    public NodeId getId() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "1");
        if (result != PatchProxyResult.class) {
            return (NodeId) result;
        }
        // The id comes from tabParam, not from tabNode's own tab state.
        return this.tabParam.getNodeId();
    }

    @Override
    public int getChildCount() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "14");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return this.tabNode.getChildCount();
    }

    @Override
    public boolean isSelected() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "17");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        return this.tabNode.isSelected();
    }

    @Override
    public int getDepth() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "3");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return this.tabNode.getDepth();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "19");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Builds the text through getId and getChildren, so those methods' proxy checks apply, and
        // the child list is rebuilt for each call.
        return "ContainerTab{ id = " + getId() + ", tabs = " + getChildren() + " }";
    }

    @Override
    @NotNull
    public CalraRioNode getRoot() {
        Object result = PatchProxy.apply(this, ContainerTab.class, "13");
        if (result != PatchProxyResult.class) {
            return (CalraRioNode) result;
        }
        return this.tabNode.getRootNode().getStateHolder();
    }

    @Override
    @Nullable
    public CalraRioNode findNodeById(@NotNull NodeId state) {
        Object result = PatchProxy.applyOneRefs(state, this, ContainerTab.class, "5");
        if (result != PatchProxyResult.class) {
            return (CalraRioNode) result;
        }
        Intrinsics.checkNotNullParameter(state, "id");
        // A miss returns null instead of throwing. How deep findNode searches is decided by
        // ContainerTabNode.
        TabNode node = this.tabNode.findNode(state);
        return node != null ? node.getStateHolder() : null;
    }

    @Override
    @Nullable
    public CalraRioNode findChildById(@NotNull NodeId state) {
        Object result = PatchProxy.applyOneRefs(state, this, ContainerTab.class, "7");
        if (result != PatchProxyResult.class) {
            return (CalraRioNode) result;
        }
        Intrinsics.checkNotNullParameter(state, "id");
        // Same as findNodeById, but the lookup goes through findChild, and a miss also gives null.
        TabNode node = this.tabNode.findChild(state);
        return node != null ? node.getStateHolder() : null;
    }

    @Override
    @NotNull
    public CalraRioNode getChildAt(int i) {
        Object result = PatchProxy.applyInt(ContainerTab.class, "4", this, i);
        if (result != PatchProxyResult.class) {
            return (CalraRioNode) result;
        }
        // No bounds check is made here; an out-of-range i is handled by getChildNodeAt.
        return this.tabNode.getChildNodeAt(i).getStateHolder();
    }

    @Override
    public boolean hasTag(@NotNull String type) {
        Object result = PatchProxy.applyOneRefs(type, this, ContainerTab.class, "12");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        Intrinsics.checkNotNullParameter(type, "type");
        return this.tabNode.hasTag(type);
    }

    @Override
    public boolean hasChild(@NotNull NodeId state) {
        Object result = PatchProxy.applyOneRefs(state, this, ContainerTab.class, "11");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        Intrinsics.checkNotNullParameter(state, "id");
        return this.tabNode.hasChild(state);
    }

    @Override
    public int getChildIndex(@NotNull NodeId state) {
        Object result = PatchProxy.applyOneRefs(state, this, ContainerTab.class, "15");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        Intrinsics.checkNotNullParameter(state, "id");
        return this.tabNode.getChildIndex(state);
    }

    @Override
    public boolean containsId(@NotNull NodeId tab) {
        Object result = PatchProxy.applyOneRefs(tab, this, ContainerTab.class, "8");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        Intrinsics.checkNotNullParameter(tab, "tab");
        return this.tabNode.containsId(tab);
    }

    @Override
    public int indexOfChild(@NotNull NodeId state) {
        Object result = PatchProxy.applyOneRefs(state, this, ContainerTab.class, "16");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        Intrinsics.checkNotNullParameter(state, "id");
        ContainerTabNode node = this.tabNode;
        Objects.requireNonNull(node);
        // This second proxy check is keyed on ContainerTabNode. When it supplies a value, that
        // value is used as the index and the search below is skipped.
        Object result2 = PatchProxy.applyOneRefs(state, node, ContainerTabNode.class, "25");
        int i;
        if (result2 == PatchProxyResult.class) {
            Intrinsics.checkNotNullParameter(state, "id");
            List<TabNode> list = node.getChildList();
            i = 0;
            int size = list.size();
            // Only direct children are scanned, and the first match wins. For example, if child 0
            // has another id and child 1 is a container whose hasChild returns true for the id,
            // the result is 1.
            for (; i < size; i++) {
                // A child matches by its own id, or by containing the id when it is a container.
                if (Intrinsics.areEqual(list.get(i).getTabState(), state) || list.get(i).isContainerTab() && list.get(i).asContainerTab().hasChild(state)) {
                    return i;
                }
            }
            // -1 means no child matched, either directly or through a container child.
            return -1;
        }
        i = ((Number) result2).intValue();
        return i;
    }

    @Override
    @Nullable
    public CalraRioNode findNodeByTag(@NotNull String tabId) {
        Object result = PatchProxy.applyOneRefs(tabId, this, ContainerTab.class, "6");
        if (result != PatchProxyResult.class) {
            return (CalraRioNode) result;
        }
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        ContainerTabNode tabNodeLocal = this.tabNode;
        // tabNode starts as the container itself and is then replaced by the matching child or by
        // null, so the same variable holds the result.
        TabNode tabNode = tabNodeLocal;

        Objects.requireNonNull(tabNode);

        Object result2 = PatchProxy.applyOneRefs(tabId, tabNode, ContainerTabNode.class, "18");
        if (result2 == PatchProxyResult.class) {
            Intrinsics.checkNotNullParameter(tabId, "tabId");
            // The container's own tab id is checked before its children, so a tabId equal to it
            // returns this container's state holder.
            if (!Intrinsics.areEqual(tabNode.getTabState().getId(), tabId)) {
                Iterator<TabNode> iterator = tabNodeLocal.getChildList().iterator();
                // Only direct children are searched, in list order; the first child whose tab id
                // equals tabId wins, and reaching the end gives null.
                while (true) {
                    if (iterator.hasNext()) {
                        TabNode child = iterator.next();
                        if (Intrinsics.areEqual(child.getTabState().getId(), tabId)) {
                            tabNode = child;
                            break;
                        }
                    } else {
                        tabNode = null;
                        break;
                    }
                }
            }
        } else {
            tabNode = (TabNode) result2;
        }
        return tabNode != null ? tabNode.getStateHolder() : null;
    }

    @Override
    public boolean containsTag(@NotNull String type) {
        Object result = PatchProxy.applyOneRefs(type, this, ContainerTab.class, "9");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        Intrinsics.checkNotNullParameter(type, "type");
        ContainerTabNode node = this.tabNode;
        Objects.requireNonNull(node);
        Object result2 = PatchProxy.applyOneRefs(type, node, ContainerTabNode.class, "23");
        if (result2 == PatchProxyResult.class) {
            Intrinsics.checkNotNullParameter(type, "type");
            TabNode found;
            // This matches on a child's type, not its id, and only among direct children. Unlike
            // findNodeByTag, the container's own type is not checked.
            Iterator<TabNode> it = node.getChildList().iterator();
            while (true) {
                if (it.hasNext()) {
                    TabNode child = it.next();
                    if (Intrinsics.areEqual(child.getTabState().getType(), type)) {
                        found = child;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            // found is used only to test for a match, so an empty child list gives false.
            return found != null;
        }
        return ((Boolean) result2).booleanValue();
    }

    /**
     * Both arguments are required, and checkNotNullParameter throws on null before either field is
     * set.
     */
    public ContainerTab(@NotNull ContainerTabNode tabNode, @NotNull TabItemState tabParam) {
        Intrinsics.checkNotNullParameter(tabNode, "tabNode");
        Intrinsics.checkNotNullParameter(tabParam, "tabParam");
        this.tabNode = tabNode;
        this.tabParam = tabParam;
    }

    /**
     * The members below delegate to CalraRioNodeDefaults and CalraRioTreeDefaults with this instance.
     */
    @Override
    public CalraRioNode getChildOrThrow(NodeId state) {
        return CalraRioNodeDefaults.getChildOrThrow(this, state);
    }

    @Override
    public Object get(String key) {
        return CalraRioTreeDefaults.findExtra(this, key);
    }

    @Override
    public void put(String key, Object value) {
        CalraRioTreeDefaults.putExtra(this, key, value);
    }

    @Override
    public CalraRioFragmentHost getRootHost() {
        return CalraRioTreeDefaults.requireHost(this);
    }

    @Override
    public boolean isAttached() {
        return CalraRioTreeDefaults.isLoaded(this);
    }

    @Override
    public CalraRioTree getTree() {
        return CalraRioTreeDefaults.getTree(this);
    }

    @Override
    public Object require(String key) {
        return CalraRioTreeDefaults.getExtra(this, key);
    }

    @Override
    public void remove(String key) {
        CalraRioTreeDefaults.removeExtra(this, key);
    }

    @Override
    public boolean isEnabled() {
        return CalraRioTreeDefaults.isEnabled(this);
    }
}

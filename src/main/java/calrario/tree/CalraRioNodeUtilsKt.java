/*
 * Static helpers that reach a node's host through NodeHostContext. requireContainer and
 * findContainerOrNull test the host object against CalraRioHost; on a mismatch the first throws
 * and the second returns null. getTabController goes through requireHost instead.
 * descFromParentPager walks from a fragment to its parent CalraRioContainerFragment and looks up
 * the tab node registered for it. It returns that node's title, or a message naming the first
 * check that failed.
 */
package calrario.tree;

import androidx.fragment.app.Fragment;

import atomictab.TabInfo;

import com.kwai.kcube.CalraRioContainerFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.event4.AtomicEventGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.cache.FragmentInfo;
import app.fragment.cache.NodeRegistry;

import resolver.FragmentIdResolver;

import app.tab.TabNode;

public final class CalraRioNodeUtilsKt {
    @NotNull
    public static final AtomicEventGroup getTabController(@NotNull NodeHostContext nodeHostContext) {
        // Uses requireHost rather than requireContainer, so how the host is found is left to the
        // NodeHostContext implementation.
        return nodeHostContext.requireHost().getPagerController();
    }

    @NotNull
    public static final CalraRioHost requireContainer(@NotNull NodeHostContext nodeHostContext) {
        Object hostObject = nodeHostContext.getHostObject();
        if (hostObject instanceof CalraRioHost) {
            return (CalraRioHost) hostObject;
        }
        // The host object's own text goes into the message to show what was found instead of a
        // CalraRioHost.
        throw new IllegalStateException(hostObject.toString());
    }

    @Nullable
    public static final CalraRioHost findContainerOrNull(@NotNull NodeHostContext nodeHostContext) {
        // Returns null for any host object that is not a CalraRioHost.
        Object obj = nodeHostContext.getHostObject();
        if (obj instanceof CalraRioHost) {
            return (CalraRioHost) obj;
        }
        return null;
    }

    /**
     * Describes the fragment by the title its parent CalraRio container holds for it,
     * or by the reason no such title could be found.
     */
    @NotNull
    public static final Object descFromParentPager(@NotNull NodeHostContext nodeHostContext) {
        // Checks run in order and the first failure returns its own fixed message: not a Fragment,
        // no resolvable id, no parent fragment, then a parent that is not a
        // CalraRioContainerFragment.
        if (!(nodeHostContext instanceof Fragment)) {
            return "必须是 Fragment";
        }
        Fragment fragment = (Fragment) nodeHostContext;
        NodeId nodeIdResolve = FragmentIdResolver.resolve(fragment);
        if (nodeIdResolve == null) {
            return "id 为空";
        }
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return "parent 为空";
        }
        CalraRioContainerFragment calraRioContainerFragment = parentFragment instanceof CalraRioContainerFragment ? (CalraRioContainerFragment) parentFragment : null;
        if (calraRioContainerFragment == null) {
            return "parent not CalraRio";
        }
        TabNode tabNode = null;
        // When PatchProxy supplies the node for tag "14", it is used as is and the registry lookup
        // is skipped.
        Object patchResult = PatchProxy.applyOneRefs(fragment, calraRioContainerFragment, CalraRioContainerFragment.class, "14");
        if (patchResult != PatchProxyResult.class) {
            tabNode = (TabNode) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            NodeRegistry nodeRegistry = calraRioContainerFragment.nodeRegistry;
            // A container with no nodeRegistry leaves tabNode null, so the method falls through to
            // the not-found message.
            if (nodeRegistry != null) {
                Object registryResult = PatchProxy.applyOneRefs(fragment, nodeRegistry, NodeRegistry.class, "17");
                if (registryResult == PatchProxyResult.class) {
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // The fragment cache maps the fragment to its FragmentInfo; a null result
                    // leaves the node null instead of throwing.
                    FragmentInfo fragmentInfo = nodeRegistry.fragmentCache.find(fragment);
                    registryResult = fragmentInfo != null ? fragmentInfo.getNode() : null;
                }
                tabNode = (TabNode) registryResult;
            }
        }
        // A missing node, TabInfo or title all lead to the same message, which ends with the
        // resolved id.
        if (tabNode != null) {
            TabInfo tabInfo = tabNode.getTabInfo();
            if (tabInfo != null) {
                Object title = tabInfo.getTitle();
                if (title != null) {
                    return title;
                }
            }
        }
        return "parent 没找到 " + nodeIdResolve;
    }
}

/*
 * Pairs a NodeWrapper with a NodeWrapperMap; both fields are assigned only when PatchProxy does
 * not take over the constructor, and stay null otherwise.
 */
package app.nsr2;

import com.kwai.robust.PatchProxy;

import uimanager.layout.NodeWrapper;
import uimanager.layout.NodeWrapperMap;

public class NsrTemplateBundle {
    public NodeWrapper sourceSupplier;
    public NodeWrapperMap bundleConfig;

    public NsrTemplateBundle(NodeWrapper nodeWrapper, NodeWrapperMap nodeWrapperMap) {
        if (PatchProxy.applyVoidTwoRefs(nodeWrapper, nodeWrapperMap, this, NsrTemplateBundle.class, "1")) {
            return;
        }
        this.sourceSupplier = nodeWrapper;
        this.bundleConfig = nodeWrapperMap;
    }
}

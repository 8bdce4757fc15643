/*
 * Layout shadow node whose isDataViewShadowNode answer comes from a flag that the constructor sets
 * to true.
 */
package kds.listadapter;

import com.kwai.kds.componenthelp.KrnBaseLayoutShadowNode;
import com.kwai.robust.PatchProxy;

import rd1.KdsNodeContext;

public class DataViewShadowNode extends KrnBaseLayoutShadowNode {

    public boolean dataView;

    @Override
    public boolean isDataViewShadowNode() {
        return dataView;
    }

    public DataViewShadowNode(KdsNodeContext nodeContext) {
        super(nodeContext);
        // When PatchProxy handles the call, construction stops here and dataView keeps its default
        // false.
        if (PatchProxy.applyVoidOneRefs(nodeContext, this, DataViewShadowNode.class, "1")) {
            return;
        }
        dataView = true;
    }
}

/*
 * Runnable that releases the root node of the view manager registered under rootTag, truncating
 * the Double to an int (3.9 becomes 3). It does nothing when no manager matches or when PatchProxy
 * handles either step.
 */
package vw1;

import com.kwai.robust.PatchProxy;

import app.nsr.TemplateViewManager;

public final class NodeLifecycleTask implements Runnable {
    public final BaseModule owner;
    public final Double rootTag;

    public NodeLifecycleTask(BaseModule owner, Double rootTag) {
        this.owner = owner;
        this.rootTag = rootTag;
    }

    @Override
    public final void run() {
        TemplateViewManager viewManager;
        if (PatchProxy.applyVoid(this, NodeLifecycleTask.class, "1") || (viewManager = this.owner.getEngineContext().findViewManager((int) this.rootTag.doubleValue())) == null || PatchProxy.applyVoid(viewManager, TemplateViewManager.class, "18")) {
            return;
        }
        viewManager.rootNode.release();
    }
}

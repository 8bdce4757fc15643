/*
 * Runs as a RenderProfileQueue task that moves a captured list onto a shadow node's operation list
 * in one step. The node and the list are fixed at construction and are only read when run()
 * executes.
 */
package uimanager.layout;

import com.facebook.react.uimanager.RenderProfileQueue;
import com.facebook.react.uimanager.ReactShadowNodeImpl;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Appends all entries of children to the end of shadowNode.operations in their list order, then sets
 * shadowNode.operationsAdded.
 */
public final class ChildListAppender implements RenderProfileQueue.Task {
  public final ReactShadowNodeImpl    shadowNode;
  /**
   * A raw list, so its entries are added to operations as they are, with no type check.
   */
  public final ArrayList      children;

  public ChildListAppender(ReactShadowNodeImpl shadowNode, ArrayList children) {
    this.shadowNode   = shadowNode;
    this.children     = children;
  }

  @Override
  public final void run() {
    ReactShadowNodeImpl shadowNode = this.shadowNode;
    ArrayList children = this.children;

    // When PatchProxy reports that it handled the call, both the append and the flag update are
    // skipped.
    if (PatchProxy.applyVoidOneRefs(children, shadowNode, ReactShadowNodeImpl.class, "3")) {
      return;
    }

    shadowNode.operations.addAll(children);
    shadowNode.operationsAdded = true;
  }
}

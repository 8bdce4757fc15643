package uimanager.layout;

import com.facebook.react.uimanager.RenderProfileQueue;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.InHouseUIManager;
import com.facebook.react.uimanager.ReactShadowNodeImpl;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;

import log.RnLog;

/**
 * Runs shadowNode's queued operations in order. First it checks where shadowNode sits among its
 * parent's children, and it clears the queue at the end.
 */
public final class OperationFlushRunnable implements RenderProfileQueue.Task {
  public final ReactShadowNodeImpl      shadowNode;
  public final InHouseUIManager.FlushObserver observer;
  public final long     timestampNanos;

  public OperationFlushRunnable(final ReactShadowNodeImpl           shadowNode,
                                  final InHouseUIManager.FlushObserver observer,
                                  long         timestampNanos) {
    this.shadowNode    = shadowNode;
    this.observer      = observer;
    this.timestampNanos = timestampNanos;
  }

  @Override
  public final void run() {
    final ReactShadowNodeImpl shadowNode = this.shadowNode;
    final InHouseUIManager.FlushObserver observer = this.observer;
    final long timestampNanos = this.timestampNanos;

    // The observer is told before any queued operation runs, and only when the check on
    // shadowNode.observerSwitch passes.
    if (observer != null && shadowNode.observerSwitch.isEnabled()) {
      observer.onBeforeFlush(
              timestampNanos,
              shadowNode);
    }

    {
      ReactShadowNodeImpl parent = shadowNode.getParent();

      if (parent != null) {
        // A manage-children step is built only when shadowNode is absent from parent.mountedChildren. It places
        // shadowNode at its index in parent.children.
        if (!parent.mountedChildren.contains(shadowNode)) {
          final Object proxy = PatchProxy.applyOneRefs(parent, shadowNode, ReactShadowNodeImpl.class, "8");
          final ArrayList<TagIndexPair> childList;
          if (proxy != PatchProxyResult.class) {
            childList = (ArrayList<TagIndexPair>) proxy;
          } else {
            // Collect the parent's children that are not in its mounted list, with their indices
            final ArrayList<ReactShadowNodeImpl> mountedChildren = parent.mountedChildren;
            final ArrayList<ReactShadowNodeImpl> children = parent.children;
            childList = new ArrayList<>();
            if (children.size() != 0) {
              if (mountedChildren.size() == 0) {
                for (int childIndex = 0; childIndex < children.size(); childIndex++) {
                  childList.add(new TagIndexPair(children.get(childIndex).getReactTag(), childIndex));
                }
              } else {
                // Walks both lists in order. searchStart only moves forward, so each entry of
                // parent.mountedChildren matches at most once. Example: children tags [1,2,3] and mounted tags [1,3] give the
                // single pair [2, 1].
                int searchStart = 0;
                for (int childIndex = 0; childIndex < children.size(); childIndex++) {
                  int mountedIndex;
                  for (mountedIndex = searchStart;
                       mountedIndex < mountedChildren.size()
                               && children.get(childIndex).getReactTag() != mountedChildren.get(mountedIndex).getReactTag();
                       mountedIndex++) {
                  }
                  if (mountedIndex < mountedChildren.size()
                          && children.get(childIndex).getReactTag() == mountedChildren.get(mountedIndex).getReactTag()) {
                    searchStart = mountedIndex + 1;
                  } else {
                    // Every entry of parent.mountedChildren is already matched, so all remaining children count
                    // as missing. They are collected in one pass, ending the outer loop.
                    if (mountedIndex == mountedChildren.size() && searchStart == mountedIndex) {
                      for (; childIndex < children.size(); childIndex++) {
                        childList.add(new TagIndexPair(children.get(childIndex).getReactTag(), childIndex));
                      }
                      break;
                    }
                    if (mountedIndex == mountedChildren.size()) {
                      childList.add(new TagIndexPair(children.get(childIndex).getReactTag(), childIndex));
                    }
                  }
                }
              }
            }
          }
          // Only the pair whose tag is shadowNode's own becomes an operation. Other missing
          // siblings are left alone here.
          for (final TagIndexPair tagIndexPair : childList) {
            if (tagIndexPair.tag == shadowNode.getReactTag()) {
              final UIViewOperationQueue.ManageChildrenOperation manageChild = shadowNode.operationQueue.new ManageChildrenOperation(shadowNode.getParent().getReactTag(), null, new TagIndexPair[]{tagIndexPair}, null, null);

              if (PatchProxy.applyVoidOneRefs(manageChild, shadowNode, ReactShadowNodeImpl.class, "4")) {
                continue;
              }
              boolean done = false;
              // Inserts right after the first CreateViewOperation entry. The loop keeps scanning, but done keeps
              // it to one insert. With no CreateViewOperation present, the operation goes to the end of shadowNode.operations instead.
              for (int i = 0; i < shadowNode.operations.size(); i++) {
                if (!done && shadowNode.operations.get(i) instanceof UIViewOperationQueue.CreateViewOperation) {
                  shadowNode.operations.add(i + 1, manageChild);
                  shadowNode.operationsAdded = true;
                  done = true;
                }
              }
              if (!done) {
                shadowNode.addOperation(manageChild);
              }
            }
          }
        }
      }

      // Climbs through every ancestor, queueing the recorded UpdateLayoutOperation of each one whose k is set.
      // Nothing is queued when shadowNode.operations is already empty.
      while (!shadowNode.operations.isEmpty() && parent != null) {
        final UIViewOperationQueue.UpdateLayoutOperation layoutOperation = parent.lastLayoutOperation;

        if (parent.k) {
          if (layoutOperation != null) {
            shadowNode.addOperation(layoutOperation);
          }
        }
        parent = parent.getParent();
      }
    }

    {
      // The two stampTime calls bracket execution: shadowNode.flushStart before, shadowNode.flushEnd after.
      shadowNode.operationQueue.stampTime(
              shadowNode.flushStart);

      for (final UIViewOperationQueue.UIOperation operation : shadowNode.operations) {
        // A failing operation is logged and skipped so the rest of the queue still runs.
        try {
          operation.execute();
        } catch (final Exception ignore) {
          RnLog.logException(InHouseUIManager.TAG, "flush error", ignore);
          ignore.printStackTrace();
        }
        // Keeps the last UpdateLayoutOperation executed. When this node is someone's parent, the ancestor walk above
        // reads it from lastLayoutOperation.
        if (operation instanceof UIViewOperationQueue.UpdateLayoutOperation) {
          shadowNode.lastLayoutOperation = (UIViewOperationQueue.UpdateLayoutOperation) operation;
        }
      }

      shadowNode.operationQueue.stampTime(
              shadowNode.flushEnd);
    }

    shadowNode.setQueueDelay(
            shadowNode.flushStart.elapsedSince(
                    shadowNode.queuedTime));
    // Cleared only after every operation has run, so none runs twice.
    shadowNode.operations.clear();
  }
}

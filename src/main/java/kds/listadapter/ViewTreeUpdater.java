/*
 * Keeps the native Android views of a list item in step with its shadow node tree, through a
 * NativeViewHierarchyManager resolved lazily from the ReactContext. createViewRecursive builds a
 * fresh subtree: createViewTree creates and attaches views depth first, then updateViewTree pushes
 * each node's screen layout. updateViewRecursive rebinds a recycled item. There,
 * reuseViewRecursive walks the old and new trees side by side and reuses a same-class view in the
 * expected slot by diffing props, retagging it and moving it. Otherwise it clears that slot and
 * the ones after it and builds the new subtree there. Children of scroll view containers change
 * through their ViewGroupManager instead of direct ViewGroup calls.
 */
package kds.listadapter;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Map;

import androidx.annotation.NonNull;
import uimanager.layout.NodeWrapper;
import uimanager.layout.ReactProps;
import uimanager.layout.ResettablePropRules;
import uimanager.layout.ShadowNode;
import uimanager.layout.TagIndexPair;
import ld.KdsHorizontalScrollView;
import ld.KdsScrollView;
import yd.KdsTrace;

public class ViewTreeUpdater {

  /**
   * Source of the UIManagerModule when uiManager has not been set.
   */
  public ReactContext reactContext;

  /**
   * Cached module, filled on the first getNativeViewHierarchyManager call that finds it null while
   * reactContext is set.
   */
  public UIManagerModule uiManager;

  /**
   * Returns null only when no UIManagerModule can be obtained; createViewRecursive and
   * updateViewRecursive return early in that case.
   */
  public final NativeViewHierarchyManager getNativeViewHierarchyManager() {
    // A PatchProxy result other than the PatchProxyResult.class sentinel replaces this method's
    // own result; the other guarded methods follow the same pattern.
    Object r = PatchProxy.apply(this, ViewTreeUpdater.class, "2");
    if (r != PatchProxyResult.class) {
      return (NativeViewHierarchyManager) r;
    }
    if (uiManager == null && reactContext != null) {
      KdsListLog.logAlways("getNativeViewHierarchyManager create");
      uiManager = reactContext.getNativeModule(UIManagerModule.class);
    }
    if (uiManager == null) {
      KdsListLog.logAlways("getNativeViewHierarchyManager failed!");
      return null;
    }
    return uiManager.getNativeViewHierarchyManager();
  }

  /**
   * True only when the view is attached directly inside a KdsScrollView or
   * KdsHorizontalScrollView; a null or detached view gives false. Callers use it to choose
   * manageChildren on the hierarchy manager over direct ViewGroup calls.
   */
  public final boolean isScrollParent(View view) {
    Object r = PatchProxy.applyOneRefs(view, this, ViewTreeUpdater.class, "8");
    if (r != PatchProxyResult.class) {
      return (Boolean) r;
    }
    return view != null && view.getParent() != null
        && (view.getParent() instanceof KdsScrollView
        || view.getParent() instanceof KdsHorizontalScrollView);
  }


  /**
   * Detaches the view and then drops it from the hierarchy manager by its id. A null or detached
   * view is left untouched, so it is not dropped either. The parent is cast to ViewGroup.
   */
  public void removeViewFromParent(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, ViewTreeUpdater.class, "16")) {
      return;
    }
    if (view != null && view.getParent() != null) {
      ViewGroup parentView = (ViewGroup) view.getParent();
      if (parentView != null) {
        parentView.removeView(view);
      }
      NativeViewHierarchyManager nativeViewHierarchyManager = getNativeViewHierarchyManager();
      nativeViewHierarchyManager.dropView(view.getId());
    }
  }
   /**
    * True only when the caller's flag is set and ResettablePropRules accepts the key; with the
    * flag false, no key counts as resettable.
    */
   public boolean isResettableProp(String key, boolean isResettable) {
     Object r = PatchProxy.applyObjectBoolean(ViewTreeUpdater.class, "14", this, key, isResettable);
     if (r != PatchProxyResult.class) {
       return (Boolean) r;
     }
     return  isResettable && ResettablePropRules.isResettable(key);
  }


  /**
   * Creates views for the passed {@param node} and all of its non-virtual descendants, then
   * updates their layout under the view with the tag {@param rootChatViewTag}.
   *
   * @param rootChatViewTag root View Tag (Native View)
   * @param node Node to be created view rooted at
   */

  public void createViewRecursive(final int rootChatViewTag, NodeWrapper node) {
    if (PatchProxy.applyVoidIntObject(
        ViewTreeUpdater.class, "3", this, rootChatViewTag, node)) {
      return;
    }
    KdsTrace.beginSection(0L, "createViewRecursive");
    if (getNativeViewHierarchyManager() == null) {
      return;
    }
    // Only checked for existence: nothing is built unless the target root view is registered.
    View rootView = getNativeViewHierarchyManager().findView(rootChatViewTag);
    if (rootView == null) {
      return;
    }
    ShadowNode nodeToCreate = node.getShadowNode();
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KdsListLog.logDebug("createViewRecursive tag:" + nodeToCreate.getReactTag());
    }
    // The node's own layout offset seeds the rootX/rootY values passed down the recursion.
    float initialX = nodeToCreate.getLayoutX();
    float initialY = nodeToCreate.getLayoutY();

    // Creation must come first, because updateViewTree lays out views by tag and needs them
    // registered and attached.
    createViewTree(node, initialX, initialY);
    updateViewTree(rootChatViewTag, node, initialX, initialY);

    KdsTrace.endSection(0L, "createViewRecursive");
  }


  /**
   * Depth first: the node's view is created before its children, and each non-virtual child's tag
   * is collected in order so the finished children can be attached in one setChildren call.
   * Virtual children get no view and are left out of the list; for children A (virtual), B and C
   * the list is [B, C].
   */
  public final void createViewTree(NodeWrapper node, float rootX, float rootY) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoidThreeRefs(node, rootX,
        rootY, this, ViewTreeUpdater.class, "4")) {
      return;
    }
    if (node == null) {
      return;
    }
    KdsTrace.beginSection(0L, "createViewRecursive createViewTree");

    JavaOnlyArray arrays = new JavaOnlyArray();
    ShadowNode shadowNode = node.getShadowNode();

    // A view already registered under this tag is detached and dropped first, so createView can
    // register the tag again.
    View view = getNativeViewHierarchyManager().findView(shadowNode.getReactTag());
    if (view != null) {
      removeViewFromParent(view);
    }
    synchronouslyCreateViewOnUIThread(shadowNode);
    for (int i = 0; i < node.getChildCount(); i++) {
      ShadowNode child = node.getChildAt(i).getShadowNode();
      NodeWrapper nodeWrapper = node.getChildAt(i);
      if (!child.isVirtual()) {
        // These offsets are only passed down the recursion; positions themselves are set later by
        // updateViewTree.
        float x = rootX + shadowNode.getLayoutX();
        float y = rootY + shadowNode.getLayoutY();
        createViewTree(nodeWrapper, x, y);
        arrays.pushInt(child.getReactTag());
      }
    }
    // Looked up again because the view only exists after the create call above.
    View uiView = getNativeViewHierarchyManager().findView(shadowNode.getReactTag());
    // Leaf nodes and views that are not ViewGroups skip setChildren.
    if (arrays.size() != 0 && uiView instanceof ViewGroup) {
      if (KdsDebugConfig.INSTANCE.isEnabled()) {
        KdsListLog.logDebug(
            "createViewTree setChildren tag:" + shadowNode.getReactTag() + " children:"
                + Arrays.toString(arrays.toArrayList().toArray()));
      }
      getNativeViewHierarchyManager().setChildren(shadowNode.getReactTag(), arrays);
    }
    KdsTrace.endSection(0L, "createViewRecursive createViewTree");
  }

  /**
   * Rebinds the views under parent, previously built for from (null on first bind), to the tree of
   * to, starting at child index 0. It then re-measures parent at the exact size of the resulting
   * view.
   */
  public void updateViewRecursive(int rootChatViewTag, ViewGroup parent, NodeWrapper from,
      NodeWrapper to) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoidFourRefs(rootChatViewTag,
        parent, from, to, this, ViewTreeUpdater.class, "7")) {
      return;
    }
    KdsTrace.beginSection(0L, "updateViewRecursive");
    if (getNativeViewHierarchyManager() == null) {
      return;
    }
    View rootView = getNativeViewHierarchyManager().findView(rootChatViewTag);
    if (rootView == null) {
      return;
    }
    ShadowNode toNode = to.getShadowNode();
    if (toNode == null) {
      return;
    }
    // When the tags differ, a view already holding to's tag is detached and dropped if attached,
    // since the reused view will be retagged, or a new one created, under that tag.
    if (from != null && from.getShadowNode().getReactTag() != toNode.getReactTag()) {
      View view = getNativeViewHierarchyManager().findView(toNode.getReactTag());
      if (view != null) {
        removeViewFromParent(view);
      }
    }
    reuseViewRecursive(rootChatViewTag, parent, from, to, 0);
    // Found under to's tag because reuse retags the old view or the failure path creates a new
    // one.
    View handlerView = getNativeViewHierarchyManager().findView(toNode.getReactTag());
    if (handlerView == null) {
      KdsTrace.endSection(0L, "updateViewRecursive");
      return;
    }
    // EXACTLY specs fix parent to the handler view's current width and height before the layout
    // request.
    parent.measure(
        View.MeasureSpec.makeMeasureSpec(handlerView.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(handlerView.getHeight(), View.MeasureSpec.EXACTLY));
    parent.requestLayout();
    KdsTrace.endSection(0L, "updateViewRecursive");
  }

  /**
   * Post-order: children are laid out before their parent, each under its parent's tag, with the
   * top node placed under parentViewTag. Positions come from the nodes' screen coordinates, not
   * from rootX/rootY, which only feed the recursion.
   */
  public final void updateViewTree(int parentViewTag, NodeWrapper node, float rootX, float rootY) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoidFourRefs(parentViewTag,
        node, rootX, rootY, this, ViewTreeUpdater.class, "5")) {
      return;
    }
    if (node == null) {
      return;
    }

    KdsTrace.beginSection(0L, "createViewRecursive updateViewTree");

    ShadowNode shadowNode = node.getShadowNode();
    for (int i = 0; i < node.getChildCount(); i++) {
      ShadowNode child = node.getChildAt(i).getShadowNode();
      NodeWrapper nodeWrapper = node.getChildAt(i);
      if (!child.isVirtual()) {
        float x = shadowNode.getLayoutX() + rootX;
        float y = shadowNode.getLayoutY() + rootY;
        updateViewTree(shadowNode.getReactTag(), nodeWrapper, x, y);
      }
    }
    // Nodes that flag self layout also get their extra layout info applied to their view and its
    // manager.
    if (shadowNode.getSelfLayoutFlag()) {
      if (KdsDebugConfig.INSTANCE.isEnabled()) {
        KdsListLog.logDebug("updateViewTree updateExtraData tag:" + shadowNode.getReactTag());
      }
      shadowNode.synchronouslyUpdateLayoutInfoForKdsList(
          getNativeViewHierarchyManager().resolveViewManager(shadowNode.getReactTag()),
          getNativeViewHierarchyManager().findView(shadowNode.getReactTag()));
    }
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KdsListLog.logDebug(
          "updateViewTree updatePosition tag:" + shadowNode.getReactTag() + " x:" + shadowNode
              .getScreenX() + " y:" + shadowNode.getScreenY() + " width:" + shadowNode
              .getScreenWidth() + " height:" + shadowNode.getScreenHeight());
    }
    // Runs for every node visited, including those with self layout.
    getNativeViewHierarchyManager().updateLayout(parentViewTag, shadowNode.getReactTag(),
        shadowNode.getScreenX(), shadowNode.getScreenY(), shadowNode.getScreenWidth(),
        shadowNode.getScreenHeight());
    KdsTrace.endSection(0L, "createViewRecursive updateViewTree");
  }

  /**
   * Matches to against the view in slot index of parent, whose views were built for from. On a
   * match the view is updated in place and the walk recurses into the children with matching
   * indexes. Otherwise that slot and all later ones are cleared, and to's subtree is created and
   * inserted at index. Virtual nodes and a null parent are skipped.
   */
  public final void reuseViewRecursive(int parentViewTag, ViewGroup parent,
      NodeWrapper from, @NonNull NodeWrapper to, int index) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoid(
        new Object[]{Integer.valueOf(parentViewTag), parent, from, to, Integer.valueOf(index)}, this,
        ViewTreeUpdater.class, "9")) {
      return;
    }
    if (parent == null) {
      return;
    }
    ShadowNode toShadowNode = to.getShadowNode();
    if (toShadowNode.isVirtual()) {
      return;
    }
    // True when parent is itself a direct child of a scroll view; then the old view is found by
    // from's tag instead of by position, and the id check below is waived.
    boolean needForceResetScroll =
        isScrollParent(parent);
    View fromView = parent.getChildAt(index);
    if (from != null && needForceResetScroll) {
      fromView =
          getNativeViewHierarchyManager().findView(from.getShadowNode().getReactTag());
    }
    // A scroll view handed to a different node is scrolled back to the origin so it does not keep
    // the old item's offset.
    if (from != null && from.getShadowNode().getReactTag() != toShadowNode.getReactTag()) {
      if (fromView instanceof KdsScrollView) {
        ((KdsScrollView) fromView).scrollTo(0, 0);
      } else if (fromView instanceof KdsHorizontalScrollView) {
        ((KdsHorizontalScrollView) fromView).scrollTo(0, 0);
      }
    }
    //reuse
    if (from != null && toShadowNode.getViewClass().equals(from.getShadowNode().getViewClass()) && (
        (fromView != null && fromView.getId() == from.getShadowNode().getReactTag())
            || needForceResetScroll)
        && getNativeViewHierarchyManager().findView(from.getShadowNode().getReactTag()) != null) {
      // Reuse requires a non-null from with the same view class and a view still registered under
      // from's tag, plus either fromView carrying from's tag or a scroll-container parent. Props,
      // tag and position are updated before the children are trimmed and matched.
      updateSingleViewRecursive(parentViewTag, from, to, fromView);
      if (fromView instanceof ViewGroup) {
        ViewGroup fromViewGroup = (ViewGroup) fromView;
        // When fromView sits directly in a scroll view, its children are counted and removed
        // through its ViewGroupManager, one index at a time from the end. For example, 5 old
        // children and 3 new ones remove index 4 and then index 3, which keeps the lower indexes
        // stable.
        if (isScrollParent(fromView)) {
          ViewManager viewManager =
              getNativeViewHierarchyManager().resolveViewManager(fromView.getId());
          if (viewManager instanceof ViewGroupManager) {
            ViewGroupManager viewGroupManager = (ViewGroupManager) viewManager;
            int childCount = viewGroupManager.getChildCount(fromViewGroup);
            if (to.getChildCount() < childCount) {
              int[] numbers = new int[1];
              for (int i = childCount - 1; i >= to.getChildCount(); i--) {
                if (KdsDebugConfig.INSTANCE.isEnabled()) {
                  KdsListLog.logDebug(
                      "reUseUIView reUse success removeTag = " + from.getShadowNode().getChildAt(i)
                          + " index:" + i);
                }
                numbers[0] = i;
                getNativeViewHierarchyManager()
                    .manageChildren(fromViewGroup.getId(), numbers, null, null,
                        null);
              }
            }
          }
        }
        else {
          // Otherwise, surplus native children are detached and dropped from the end down to the
          // new child count.
          if (to.getChildCount() < fromViewGroup.getChildCount()) {
            for (int i = fromViewGroup.getChildCount() - 1; i >= to.getChildCount(); i--) {
              View childAt = fromViewGroup.getChildAt(i);
              if (childAt == null) {
                continue;
              }
              View removeView =
                  getNativeViewHierarchyManager().findView(childAt.getId());

              if (removeView != null) {
                if (KdsDebugConfig.INSTANCE.isEnabled()) {
                  KdsListLog.logDebug(
                      "reUseUIView reUse success removeTag = " + childAt.getId() + " index:" + i);
                }
                removeViewFromParent(removeView);
              }
            }
          }
        }
        // After retagging, the reused view carries to's tag, which becomes the parent tag for the
        // children.
        int toShadowNodeReactTag = toShadowNode.getReactTag();
        for (int i = 0; i < to.getChildCount(); i++) {
          ShadowNode childNode = to.getChildAt(i).getShadowNode();
          if (childNode == null || childNode.isVirtual()) {
            continue;
          }
          // The old child at the same index is passed when from has one; otherwise null is passed,
          // which sends that child down the failure path.
          reuseViewRecursive(toShadowNodeReactTag, fromViewGroup,
              from.getChildCount() >= i + 1 ? from.getChildAt(i) : null, to.getChildAt(i), i);
        }
      }
    }
    //reuse failure
    else {
      // Clears slot index and every later slot before building to's subtree, so for a plain parent
      // the later siblings find their slots empty and are recreated too.
      int childCount = parent.getChildCount();
      ViewGroupManager viewGroupManager = null;
      // If fromView sits directly in a scroll view, parent's children are counted through the
      // manager resolved for parent, and the removal below goes through manageChildren.
      if (isScrollParent(fromView)) {
        viewGroupManager = (ViewGroupManager) getNativeViewHierarchyManager().resolveViewManager(parent.getId());
        if (viewGroupManager != null) {
          childCount = viewGroupManager.getChildCount(parent);
        }
      }
      int[] numbers = new int[1];
      // Removal runs from the last child down to index; with 4 children and index 1, slots 3, 2
      // and 1 are removed.
      for (int i = childCount - 1; i >= index; i--) {
        if (KdsDebugConfig.INSTANCE.isEnabled()) {
          KdsListLog.logDebug(
              "reUseUIView reUse failure removeTag = " + parent.getChildAt(i).getId() + " index:"
                  + index);
        }
        if (isScrollParent(fromView) && viewGroupManager != null) {
          numbers[0] = i;
          getNativeViewHierarchyManager().manageChildren(parent.getId(), numbers, null, null, null);
        } else {
          removeViewFromParent(parent.getChildAt(i));
        }
      }
      // The new subtree is created and laid out under parentViewTag, then inserted at the cleared
      // index.
      dealReUseFailure(parentViewTag, parent, to, index);
    }
  }

  /**
   * Updates a reused view in place. It applies the prop diff and any extra layout info while the
   * view still has from's tag, then retags it to to's tag, and finally repositions it under the
   * new tag. The order matters because each step addresses the view by the tag it holds at that
   * moment.
   */
  private void updateSingleViewRecursive(int rootChatViewTag, NodeWrapper from, NodeWrapper to,
      View fromView) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoidFourRefs(rootChatViewTag,
        from, to, fromView, this, ViewTreeUpdater.class, "11")) {
      return;
    }
    KdsTrace.beginSection(0L, "updateSingleViewRecursive");
    ShadowNode fromNode = from.getShadowNode();
    ShadowNode toNode = to.getShadowNode();
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KdsListLog.logDebug(
          "updateSingleViewRecursive " + fromNode.getReactTag() + "(" + fromNode.getViewClass()
              + ") =>" + toNode.getReactTag() + "（" + toNode.getViewClass() + ") props:" + (
              toNode.getStylesMap() != null ? toNode.getStylesMap().toString() : ""));
    }
    //update props
    int fromViewTag = fromNode.getReactTag();
    int toViewTag = toNode.getReactTag();
    // to is passed as the first node, so the diff carries to's values wherever they differ from
    // from's.
    DiffResult diffResult = getDiffPropsData(toNode, fromNode, true);
    ReactProps props = diffResult.props;
    if (props != null) {
      // Props are null when nothing differed, and the update is then skipped.
      synchronouslyUpdateViewOnUIThread(fromViewTag, props,
          diffResult.shouldResetProps);
    }
    //update extra
    if (toNode.getSelfLayoutFlag() && fromNode.getSelfLayoutFlag()) {
      if (KdsDebugConfig.INSTANCE.isEnabled()) {
        KdsListLog.logDebug(
            "synchronouslyUpdateLayoutInfoForKdsList fromTag:" + toNode.getReactTag() + "=> toTag:"
                + fromNode.getReactTag());
      }
      // Runs only when both nodes flag self layout; the old view and its manager receive to's
      // extra layout info.
      toNode.synchronouslyUpdateLayoutInfoForKdsList(
          getNativeViewHierarchyManager().resolveViewManager(fromViewTag), fromView);
    }
    // Retagging comes after the updates above, which address the view by from's tag.
    synchronouslyReplaceId(fromViewTag, toViewTag);

    //update position
    int x = toNode.getScreenX();
    int y = toNode.getScreenY();
    int width = toNode.getScreenWidth();
    int height = toNode.getScreenHeight();
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KdsListLog.logDebug(
          "innerUpdateSize tag:" + fromNode.getReactTag() + "(" + fromNode.getViewClass() + ")" + ""
              + " =>" + toNode.getReactTag() + "（" + toNode.getViewClass() + (
              ") x:") + toNode.getScreenX() + (" y:" + toNode.getScreenY() + (" width:") + toNode
              .getScreenWidth() + (" height:") + toNode.getScreenHeight()));
    }
    // Layout is pushed only when props changed or the screen rectangle moved or resized; for
    // example, an unchanged rect (0, 0, 100, 50) with null props skips updateLayout.
    if (props != null || (x != fromNode.getScreenX()) || y != fromNode.getScreenY()
        || width != fromNode.getScreenWidth() || height != fromNode.getScreenHeight()) {
      getNativeViewHierarchyManager()
          .updateLayout(rootChatViewTag, toViewTag, x, y, width, height);
    }
    KdsTrace.endSection(0L, "updateSingleViewRecursive");
  }

  /**
   * Builds to's subtree under parentViewTag and inserts its root at index. It uses manageChildren
   * with a TagIndexPair when parent sits directly in a scroll view, and addView otherwise. If no
   * view was created, for example because the view for parentViewTag is not registered, nothing is
   * inserted.
   */
  private void dealReUseFailure(int parentViewTag, ViewGroup parent, NodeWrapper to, int index) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoidFourRefs(parentViewTag,
        parent, to, index, this, ViewTreeUpdater.class, "10")) {
      return;
    }
    int toTag = to.getShadowNode().getReactTag();
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KdsListLog.logDebug(
          "dealReUseFailure fromNode = " + toTag + " parent:" + parent.getId() + " index:" + index);
    }
    // createViewRecursive also lays out the new subtree under parentViewTag.
    createViewRecursive(parentViewTag, to);
    View view = getNativeViewHierarchyManager().findView(toTag);
    if (view != null) {
      if (isScrollParent(parent)) {
        TagIndexPair tagIndexPair = new TagIndexPair(toTag, index);
        getNativeViewHierarchyManager().manageChildren(parentViewTag, null,
            new TagIndexPair[]{tagIndexPair}, null, null);
      } else {
        parent.addView(view, index);
      }
    }
  }

  /**
   * Virtual nodes get no native view; others are created from their themed context, tags, view
   * class and styles.
   */
  private void synchronouslyCreateViewOnUIThread(ShadowNode shadowNode) {
    if (PatchProxy.applyVoidOneRefs(shadowNode,
        this, ViewTreeUpdater.class, "6")) {
      return;
    }
    KdsTrace.beginSection(0L, "synchronouslyCreateViewOnUIThread");
    if (!shadowNode.isVirtual()) {
      if (KdsDebugConfig.INSTANCE.isEnabled()) {
        KdsListLog.logDebug(
            "synchronouslyCreateViewOnUIThread tag:" + shadowNode.getReactTag());
      }
      getNativeViewHierarchyManager()
          .createView(shadowNode.getThemedContext(), shadowNode.getReactTag(), shadowNode.getRootTag(),
              shadowNode.getViewClass(), shadowNode.getStylesMap(), true);
    }
    KdsTrace.endSection(0L, "synchronouslyCreateViewOnUIThread");
  }

  /**
   * Collects from the first node's styles every prop the second node does not already match. It
   * also reports whether the second node has resettable keys that the first node lacks. When
   * either styles map is missing or both nodes share a tag, the first node's full styles are
   * returned with a reset requested. String, Boolean and Null values match only when the key is
   * not resettable and the second node holds the same type and value. Arrays and Maps are always
   * included.
   */
  public DiffResult getDiffPropsData(ShadowNode oldNode, ShadowNode newNode,
      boolean hasScrollView) {
    Object r = PatchProxy.applyObjectObjectBoolean(ViewTreeUpdater.class, "13", this, oldNode,
        newNode, hasScrollView);
    if (r != PatchProxyResult.class) {
      return (DiffResult) r;
    }
    if (newNode.getStylesMap() != null && oldNode.getStylesMap() != null
        && newNode.getReactTag() != oldNode.getReactTag()) {

      Map<String, Object> oldKeys = oldNode.getStylesMap().getProperties();
      Map<String, Object> newKeys = newNode.getStylesMap().getProperties();

      ReadableMap fromMap = oldNode.getStylesMap().getMap();
      ReadableMap toMap = newNode.getStylesMap().getMap();
      if (KdsDebugConfig.INSTANCE.isEnabled()) {
        KdsListLog.logDebug("getDiffPropsData  fromProps:" + oldNode.getStylesMap());
        KdsListLog.logDebug("getDiffPropsData  toProps:" + newNode.getStylesMap());
      }

      // With no keys in the first node's styles there is nothing to diff, so props are null and a
      // reset is requested.
      if (oldKeys == null || oldKeys.size() == 0) {
        return new DiffResult(null, true);
      }
      JavaOnlyMap diffKeys = new JavaOnlyMap();
      boolean hasDifferentProp = false;

      //往diffKeys里放自己的属性
      for (Map.Entry<String, Object> entry : oldKeys.entrySet()) {
        String key = entry.getKey();
        Object fromValue = entry.getValue();
        ReadableType fromType = fromMap.getType(key);
        // With hasScrollView true, a resettable key is copied even when both nodes hold the same
        // value.
        boolean replaceProp = isResettableProp(key, hasScrollView);
        switch (fromType) {
          case String:
            if (!replaceProp) {
              if (!toMap.hasKey(key) || (toMap.getType(key) != fromType) || (!fromMap
                  .getString(key).equals(toMap.getString(key)))) {
                diffKeys.putString(key, (String) fromValue);
                hasDifferentProp = true;
              }
            } else {
              diffKeys.putString(key, (String) fromValue);
              hasDifferentProp = true;
            }
            break;
          // Arrays are not compared element by element, so they are always copied.
          case Array:
            diffKeys.putArray(key, fromMap.getArray(key));
            hasDifferentProp = true;
            break;
          case Boolean:
            if (!replaceProp) {
              if (!toMap.hasKey(key) || (toMap.getType(key) != fromType) || (
                  (boolean) fromValue != toMap.getBoolean(key))) {
                diffKeys.putBoolean(key, (Boolean) fromValue);
                hasDifferentProp = true;
              }
            } else {
              diffKeys.putBoolean(key, (Boolean) fromValue);
              hasDifferentProp = true;
            }
            break;
          case Number:
            boolean shouldPutNumber = true;
            if (!replaceProp) {
              // A number is left out only when the key is not resettable and the second node holds
              // a number at that key close enough to it. For example, 10.0 against 10.0000005
              // differs by 5e-7 and is omitted, while 10.0 against 10.5 is copied.
              if (toMap.hasKey(key) && (toMap.getType(key) == fromType)) {
                if (toMap.getType(key) != ReadableType.Number
                    || (Math.abs((Double) fromValue - toMap.getDouble(key)) > 1e-6)) {
                  // numbers within 1e-6 of each other count as equal
                  shouldPutNumber = true;
                } else {
                  shouldPutNumber = false;
                }
              }
            }
            if (shouldPutNumber) {
              diffKeys.putDouble(key, (Double) fromValue);
              hasDifferentProp = true;
            }
            break;
          // Maps are likewise always copied, without a deep compare.
          case Map:
            diffKeys.putMap(key, fromMap.getMap(key));
            hasDifferentProp = true;
            break;
          case Null:
            if (replaceProp || !toMap.hasKey(key) || toMap.getType(key) != ReadableType.Null) {
              diffKeys.putNull(key);
              hasDifferentProp = true;
            }
            break;
          // Other value types are logged and left out of the diff.
          default:
            KdsListLog.logAlways("getDiffPropsData cant not putTypeValueToDiffMap key:" + key);
            break;
        }
        // Removing each visited key leaves newKeys holding only the keys the first node lacks.
        newKeys.remove(key);
      }

      //处理新的有但是旧的没有的属性
      // 遍历newKeys检查是否有在上面的逻辑里没有被newKeys.remove的，这时需要设置默认值
      boolean hasSomeDefaultProps = false;
      // Any such leftover key that is resettable sets shouldResetProps, so the property update
      // resets props on the view.
      for (Map.Entry<String, Object> entry : newKeys.entrySet()) {
        String key = entry.getKey();
        if (isResettableProp(key, hasScrollView)) {
          hasSomeDefaultProps = true;
        }
      }

      if (KdsDebugConfig.INSTANCE.isEnabled()) {
        KdsListLog.logDebug(
            "getDiffPropsData tag:" + oldNode.getReactTag() + " diffMap:" + diffKeys
                + " shouldResetProps:" + hasSomeDefaultProps);
      }
      // Props stay null when no key differed, which lets callers skip updateProperties.
      return new DiffResult(hasDifferentProp ? new ReactProps(diffKeys) : null,
          hasSomeDefaultProps);
    } else {
      return new DiffResult(oldNode.getStylesMap(), true);
    }

  }

  /**
   * Equal ids are a no-op; otherwise the registered view moves from fromId to toId.
   */
  private void synchronouslyReplaceId(int fromId, int toId) {
    if (PatchProxy.applyVoidIntInt(
        ViewTreeUpdater.class, "15", this, fromId, toId)) {
      return;
    }
    if (fromId == toId) {
      return;
    }
    if (KdsDebugConfig.INSTANCE.isEnabled()) {
      KdsListLog.logDebug("synchronouslyReplaceId  oldId:" + fromId + "=> newId:" + toId);
    }
    getNativeViewHierarchyManager().retagView(fromId, toId);
  }

  private void synchronouslyUpdateViewOnUIThread(int tag, ReactProps props,
      boolean shouldResetProps) {
    if (PatchProxy.isSupport(ViewTreeUpdater.class) && PatchProxy.applyVoidThreeRefs(tag, props,
        Boolean.valueOf(shouldResetProps), this, ViewTreeUpdater.class, "12")) {
      return;
    }
    // updateProperties must run on the UI thread; the assertion fails fast when called from any
    // other thread.
    UiThreadUtil.assertOnUiThread();
    getNativeViewHierarchyManager().updateProperties(tag, props, shouldResetProps, false);
  }
}

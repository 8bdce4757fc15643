/*
 * Computes the order in which a ViewGroup's children are drawn, sorted by z-index, and caches it
 * in drawingOrderIndices. onViewAdded, onViewRemoved and recountZIndexChildren keep
 * zIndexChildCount up to date and drop the cache, so the next getChildDrawingOrder call rebuilds
 * it. hasZIndexChildren lets the owner check whether any child has a z-index at all.
 */
package uimanager.layout;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.ViewGroupManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import log.RnLog;

public class ZIndexDrawingOrder {
  public ViewGroup viewGroup;
  /**
   * Maps each drawing position to a child index. A null value means the cache must be rebuilt on
   * the next query.
   */
  public int[] drawingOrderIndices;
  /**
   * Counts the children whose z-index is non-null.
   */
  public int zIndexChildCount;

  public ZIndexDrawingOrder(ViewGroup viewGroup) {
    if (PatchProxy.applyVoidOneRefs(viewGroup, this, ZIndexDrawingOrder.class, "1")) {
      return;
    }

    this.zIndexChildCount = 0;
    this.viewGroup = viewGroup;
  }

  public void onViewAdded(View child) {
    if (PatchProxy.applyVoidOneRefs(child, this, ZIndexDrawingOrder.class, "2")) {
      return;
    }

    // Only a child with a z-index changes the count, but the cache is dropped on every add because
    // child positions shift.
    if (ViewGroupManager.getViewZIndex(child) != null) {
      zIndexChildCount++;
    }
    drawingOrderIndices = null;
  }

  public void onViewRemoved(View child) {
    if (PatchProxy.applyVoidOneRefs(child, this, ZIndexDrawingOrder.class, "3")) {
      return;
    }

    if (ViewGroupManager.getViewZIndex(child) != null) {
      zIndexChildCount--;
    }
    drawingOrderIndices = null;
  }

  public void recountZIndexChildren() {
    if (PatchProxy.applyVoid(this, ZIndexDrawingOrder.class, "5")) {
      return;
    }

    // Rebuilds the count from the live children rather than from add and remove tracking. It is
    // also called below when the cache no longer fits a request.
    zIndexChildCount = 0;
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      if (ViewGroupManager.getViewZIndex(viewGroup.getChildAt(i)) != null) {
        zIndexChildCount++;
      }
    }
    drawingOrderIndices = null;
  }

  public boolean hasZIndexChildren() {
    return zIndexChildCount > 0;
  }

  /**
   *
   * @param childCount The number of children to order.
   * @param i The drawing position.
   * @return The index of the child to draw at that position.
   */
  public int getChildDrawingOrder(int childCount, int i) {

    final Object proxy = PatchProxy.applyIntInt(ZIndexDrawingOrder.class, "4", this, childCount, i);
    if (proxy != PatchProxyResult.class) {
      return ((Number) proxy).intValue();
    }

    // A cache with no entry at position i, or whose entry points at or past childCount, no longer
    // matches the view. It is reported and cleared here so that it is rebuilt below.
    if (drawingOrderIndices != null && (i >= drawingOrderIndices.length || drawingOrderIndices[i] >= childCount)) {
      RnLog.report("ReactNative", "getChildDrawingOrder start IndexOutOfBoundsException viewId:" + viewGroup.getId() + " childCount:" + childCount + " index:" + i + " mDrawingOrderIndices.length" + drawingOrderIndices.length + " mNumberOfChildrenWithZIndex:" + zIndexChildCount);
      recountZIndexChildren();
    }
    // This mismatch is only logged, and the order is still built from childCount positions.
    if (childCount > viewGroup.getChildCount()) {
      RnLog.log("ReactNative", "getChildDrawingOrder childCount overflow " + childCount + ":" + viewGroup.getChildCount());
    }
    if (drawingOrderIndices == null) {
      ArrayList<View> childrenWithZIndex = new ArrayList<View>();
      for (int j = 0; j < childCount; j++) {
        childrenWithZIndex.add(viewGroup.getChildAt(j));
      }
      // Collections.sort is stable, so children with equal z-index keep their child order, and a
      // null z-index counts as 0. For example, z-indices [2, null, -1] sort to child indices [2,
      // 1, 0].
      Collections.sort(
              childrenWithZIndex,
              new Comparator<View>() {
                @Override
                public int compare(View view1, View view2) {
                  final Object proxy = PatchProxy.applyTwoRefs(view1, view2, this, getClass(), "1");
                  if (proxy != PatchProxyResult.class) {
                      return ((Number) proxy).intValue();
                  }
                  Integer firstZIndex = ViewGroupManager.getViewZIndex(view1);
                  if (firstZIndex == null) {
                    firstZIndex = 0;
                  }
                  Integer secondZIndex = ViewGroupManager.getViewZIndex(view2);
                  if (secondZIndex == null) {
                    secondZIndex = 0;
                  }
                  return firstZIndex - secondZIndex;
                }
              });

      // The array has one entry per requested position, so its length equals childCount.
      drawingOrderIndices = new int[childrenWithZIndex.size()];

      for (int j = 0; j < childrenWithZIndex.size(); j++) {
        View child = childrenWithZIndex.get(j);
        // Maps each sorted view back to its position in the group. A result of -1 is logged and
        // stored as it is.
        int childIndex = viewGroup.indexOfChild(child);
        drawingOrderIndices[j] = childIndex;
        if (childIndex < 0) {
          RnLog.log("ReactNative", "getChildDrawingOrder unexpected childIndex " + j + ":" + child);
        }
      }
    }

    // A stale entry is only logged here, and the index is still returned.
    if (drawingOrderIndices[i] >= childCount) {
      RnLog.log("ReactNative", "getChildDrawingOrder end IndexOutOfBoundsException viewId:" + viewGroup.getId() + " childCount:" + childCount + " index:" + i + " realIndex" + drawingOrderIndices[i] + " mNumberOfChildrenWithZIndex:" + zIndexChildCount);
    }
    return drawingOrderIndices[i];
  }
}

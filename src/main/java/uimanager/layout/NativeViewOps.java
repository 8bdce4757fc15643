/*
 * Declares the native view operations, addressed by integer view tags. They cover creating views
 * (by tag, inside a root, or detached and returned), updating props and layout frames, rearranging
 * and hiding children, dispatching commands, measuring and locating views, adding and removing
 * root views, and host resume and pause hooks. hasView and getViewByTag look views up by tag.
 */
package uimanager.layout;

import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;

public interface NativeViewOps {
  void createView(
          ThemedReactContext themedContext,
          int viewTag,
          String className,
          ReactProps initialProps,
          boolean isLayoutable);

  void createViewInParent(ThemedReactContext themedContext,
                          int rootTag, int viewTag, String className,
                          ReactProps initialProps, boolean isLayoutable);

  /**
   * Unlike the two create methods above, this takes no tag and returns the created View to the
   * caller.
   */
  View createDetachedView(ThemedReactContext themedContext, String className, ReactProps initialProps);

  void updateProperties(int viewTag, Object props);

  void updateLayoutProps(int viewTag, ReactProps layoutProps);

  /**
   * The frame is given as integer x, y, width and height, along with the tag of the parent view.
   */
  void updateLayout(int parentTag, int viewTag, int x, int y, int w, int h);

  /**
   * Each TagIndexPair in viewsToAddArray pairs a child tag with the index where it is to be
   * placed. Children to remove are given by index, and children to delete are given by both their
   * tags and their indices.
   */
  void manageChildren(int viewTag, int[] indicesToRemoveArray, TagIndexPair[] viewsToAddArray,
                      int[] tagsToDeleteArray, int[] indicesToDeleteArray);

  void setChildHidden(int viewTag, int childIndex, boolean hidden);

  void addChildAt(int viewTag, int childIndex, int viewTagToAdd);

  /**
   * The two command overloads differ only in whether the command id is a String or an int. Both
   * also take a name and arguments.
   */
  void dispatchStringCommand(int reactTag, String commandId, String commandName,
                             ReadableArray commandArgs);

  void dispatchCommand(int reactTag, int commandId, String commandName,
                       ReadableArray commandArgs);

  /**
   * The outcome is reported through onSuccess or onError, since the method returns nothing.
   */
  void dispatchViewManagerCommand(int reactTag, ReadableArray commandArgs, Callback onSuccess, Callback onError);

  /**
   * The result arrives through the callback, not through a return value.
   */
  void measureLayout(
          ReadableMap nodeToMeasure,
          Callback callback);

  void reset();

  void removeViews(int rootTag, ReadableArray viewTags);

  void removeRootView(int rootViewTag);

  void addRootView(int rootViewTag, View view);

  void sendAccessibilityEvent(int viewTag, int eventType);

  void setFrameTime(int viewTag, long frameTimeNanos);

  /**
   * The caller supplies the array that receives the values, and a boolean is returned alongside
   * it.
   */
  boolean tryMeasure(int tag, int[] heightAndWidth);

  boolean tryGetLocation(int tag, int[] xAndY);

  boolean hasView(int viewTag);

  NativeViewHierarchyManager getHierarchyManager();

  void setLayoutAnimationEnabled(boolean enabled);

  void clearJsResponder();

  void onHostResume();

  void onHostPause();

  /**
   * Find target view from rootTag, at point {@param x} and {@param y}.
   *
   * @param rootTag    rootTag
   * @param x          touch event x
   * @param y          touch event y
   * @return tag of target view
   */
  int findTargetViewTag(int rootTag, float x, float y);

  View getViewByTag(int viewTag);
}

/*
 * Replaces the React Native UI manager with one driven by an NsrReactContext instead of a live
 * view hierarchy. setViewLocalData, resolveView, getEventDispatcher and getUIMemoryStats first
 * offer the call to PatchProxy and return early when it handles it. Otherwise local data goes to
 * the real React context's UIManagerModule if one exists; if not, it is queued as a
 * PendingEventTask on the tag's listener set and the tag is switched to NSR mode. View lookups go
 * through the context's event handler. Most tree, layout, measurement and command overrides do
 * nothing and return null or 0.
 */
package com.facebook.react.views.nsr.uimanager;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import debug.ViewHierarchyDebugListener;

import nsr.NsrReactContext;

import rn.bridge.EventDispatchProxy;

import rn.bridge.PendingEventTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uimanager.layout.ShadowNode;
import uimanager.layout.UiBlock;
import uimanager.layout.UiManagerListener;

public class NsrUIManagerModule extends UIManagerModule {
  /**
   * The wrapped context, used for the real React context, pending-task sets, NSR mode flags and
   * view lookup.
   */
  public NsrReactContext mNsrThemedReactContext;

  public NsrUIManagerModule(NsrReactContext reactContext) {
    // The superclass needs a ReactApplicationContext, so one is built around the NSR context; the
    // original is kept in the field for the NSR-specific calls below.
    super(new ReactApplicationContext(reactContext));
    mNsrThemedReactContext = reactContext;
  }

  @Override
  public void setViewLocalData(int tag, final Object localData) {
    // A true result means PatchProxy has handled the call, and the local logic is skipped.
    if (PatchProxy.applyVoidIntObject(NsrUIManagerModule.class, "2", this, tag, localData)) {
      return;
    }
    // getReactContext() is called twice, so it must give the same non-null context between the
    // check and the forward.
    if (mNsrThemedReactContext.getReactContext() != null) {
      mNsrThemedReactContext.getReactContext().getNativeModule(UIManagerModule.class).setViewLocalData(tag, localData);
    } else {
      // No React context yet: queue the update to run later.
      final Set<PendingEventTask>
              pendingList = mNsrThemedReactContext.getListeners(tag);
      // With no pending set for this tag, the update is dropped: nothing is queued and NSR mode is
      // not set.
      if (pendingList != null) {
        pendingList.add(new PendingEventTask() {
          // Defaults to 0 until resolveCoalescingKey assigns it, so the task must be resolved
          // before it runs.
          public int viewTag;
          @Override
          public void run() {
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
              return;
            }
            // Forwards using the resolved viewTag, not the original tag, and assumes the React
            // context exists by the time the task runs.
            mNsrThemedReactContext.getReactContext().getNativeModule(UIManagerModule.class).setViewLocalData(viewTag, localData);
          }

          @Override
          public void resolveCoalescingKey(int coalescingKey, int viewTag) {
            this.viewTag = viewTag;
          }
        });
        // Only reached after a task has been queued, so NSR mode is set only for tags that have a
        // pending update.
        mNsrThemedReactContext.setNsrMode(tag);
      }
    }
  }

  @Override
  public View resolveView(int tag) {
    Object result = PatchProxy.applyInt(NsrUIManagerModule.class, "3", this, tag);
    // Any result other than the PatchProxyResult.class sentinel is taken as the patched return
    // value.
    if (result != PatchProxyResult.class) {
      return (View) result;
    }
    // Views come from the context's event handler, because this module creates no views of its
    // own.
    return mNsrThemedReactContext.eventHandler.findViewByTag(tag);
  }

  @Override
  public EventDispatcher getEventDispatcher() {
    Object result = PatchProxy.apply(this, NsrUIManagerModule.class, "1");
    if (result != PatchProxyResult.class) {
      return (EventDispatcher) result;
    }
    // Builds a new proxy and a new ReactApplicationContext on each call, so two calls never return
    // the same dispatcher instance.
    return new EventDispatchProxy(mNsrThemedReactContext, new ReactApplicationContext(mNsrThemedReactContext));
  }

  @Override
  public Map<String, Long> getUIMemoryStats() {
    Object result = PatchProxy.apply(this, NsrUIManagerModule.class, "4");
    if (result != PatchProxyResult.class) {
      return (Map<String, Long>) result;
    }

    // Returns an empty mutable map, not null, so callers can iterate or add to it without a null
    // check.
    return new HashMap<>();
  }

  @NonNull
  @Override
  public String getName() {
    // The standard UI manager module name, so JavaScript finds this module under the same name as
    // the stock UI manager.
    return "UIManager";
  }

  @Override
  public Map<String, Object> getConstants() {
    return null;
  }

  @Override
  public WritableMap getConstantsForViewManager(String viewManagerName) {
    return null;
  }

  @Override
  public WritableMap getDefaultEventTypes() {
    return null;
  }

  @Override
  public void profileNextBatch() {

  }

  @Override
  public void onBatchComplete() {

  }

  /**
   * View creation, updates and child changes are ignored; views reach this module only through
   * resolveView.
   */
  @Override
  public void createView(int tag, String className, int rootViewTag, ReadableMap props) {

  }

  @Override
  public void updateView(int tag, String className, ReadableMap props) {

  }

  @Override
  public void updateViewBatch(int rootViewTag, ReadableArray updates) {

  }

  @Override
  public void replaceExistingNonRootView(int oldTag, int newTag) {

  }

  @Override
  public void setChildren(int tag, ReadableArray childrenTags) {

  }

  @Override
  public void createViewBatch(int rootTag, ReadableArray viewsToCreate) {

  }

  @Override
  public void deleteViewBatch(int rootTag, ReadableArray viewsToDestroy) {

  }

  @Override
  public void manageChildren(int tag, ReadableArray moveFrom, ReadableArray moveTo, ReadableArray addChildTags, ReadableArray addAtIndices, ReadableArray removeFrom) {

  }

  @Override
  public void updateRootLayoutSpecs(int rootViewTag, int widthMeasureSpec, int heightMeasureSpec) {

  }

  /**
   * Returns 0 as the root tag and registers nothing.
   */
  @Override
  public <T extends View> int addRootView(T rootView) {
    return 0;
  }

  @Override
  public <T extends View> int addRootView(T rootView, WritableMap initialProps, String initialUITemplate) {
    return 0;
  }

  @Override
  public void setViewHierarchyUpdateDebugListener(ViewHierarchyDebugListener debugListener) {

  }

  @Override
  public void removeSubviewsFromContainerWithID(int containerID) {

  }

  @Override
  public void updateNodeSize(int nodeViewTag, int newWidth, int newHeight) {

  }

  @Override
  public void viewIsDescendantOf(int reactTag, int ancestorReactTag, Callback callback) {

  }

  /**
   * The callback is not invoked, so callers that wait on a measurement get no reply.
   */
  @Override
  public void measure(int reactTag, Callback callback) {

  }

  @Override
  public void measureInWindow(int reactTag, Callback callback) {

  }

  @Override
  public void measureLayout(int tag, int ancestorTag, Callback errorCallback, Callback successCallback) {

  }

  @Override
  public void measureLayoutRelativeToParent(int tag, Callback errorCallback, Callback successCallback) {

  }

  @Override
  public void findSubviewIn(int reactTag, ReadableArray point, Callback callback) {

  }

  /**
   * Always answers 0, whatever the tag.
   */
  @Override
  public int resolveRootTagFromReactTag(int reactTag) {
    return 0;
  }

  @Override
  public void dispatchViewManagerCommand(int reactTag, int commandId, ReadableArray commandArgs) {

  }

  @Override
  public void dispatchViewManagerStringCommand(Double reactTag, String commandId, ReadableArray commandArgs) {

  }

  @Override
  public void showPopupMenu(int reactTag, ReadableArray items, Callback error, Callback success) {

  }

  @Override
  public void dismissPopupMenu() {

  }

  @Override
  public void configureNextLayoutAnimation(ReadableMap config, Callback success, Callback error) {

  }

  @Override
  public void setJSResponder(int tag, boolean blockNativeResponder) {

  }

  @Override
  public void clearJSResponder() {

  }

  @Override
  public void dispatchCommand(int reactTag, int commandId, ReadableArray commandArgs) {

  }

  @Override
  public void dispatchCommand(int reactTag, String commandId, ReadableArray commandArgs) {

  }

  @Override
  public void removeRootView(int rootViewTag) {

  }

  @Override
  public void removeRootViewByNative(int rootViewTag) {

  }

  @Override
  public void sendAccessibilityEvent(int tag, int eventType) {

  }

  @Override
  public CustomEventNamesResolver getDirectEventNamesResolver() {
    return null;
  }

  @Override
  public void playTouchSound() {

  }

  @Override
  public void setLayoutAnimationEnabledExperimental(boolean enabled) {

  }

  @Override
  public void setAllowImmediateUIOperationExecution(boolean enabled) {

  }

  @Override
  public void synchronouslyUpdateViewOnUIThread(int tag, ReadableMap props) {

  }

  @Override
  public void onHostResume() {

  }

  /**
   * NSR update and match notifications are accepted and ignored.
   */
  @Override
  public void notifyNsrUpdate(int viewTag) {

  }

  @Override
  public void notifyNsrMatch(int viewTag, boolean isNsrView) {

  }

  /**
   * Listeners are not stored, so removeUIManagerListener has nothing to remove.
   */
  @Override
  public void addUIManagerListener(UiManagerListener listener) {

  }

  @Override
  public void removeUIManagerListener(UiManagerListener listener) {

  }

  @Override
  public void endBatch() {

  }

  @Override
  public ViewManagerRegistry getViewManagerRegistry_DO_NOT_USE() {
    return null;
  }

  @Override
  public void invalidateNodeLayout(int nodeId) {

  }

  @Override
  public WritableMap lazilyLoadView(String name) {
    return null;
  }

  @Override
  public void addUIBlock(UiBlock block) {

  }

  @Override
  public void prependUIBlock(UiBlock block) {

  }

  @Override
  public void enableDataView(boolean enabled) {

  }

  @Override
  public void preComputeConstantsForViewManager(List<String> allKeys) {

  }

  @Override
  public Map<String, Long> getPerformanceCounters() {
    return null;
  }

  /**
   * No shadow nodes are kept, so every tag gives null.
   */
  @Override
  public ShadowNode getReactShadowNode(int tag) {
    return null;
  }

  @Override
  public UIImplementation getUIImplementation() {
    return null;
  }

  @Override
  public NativeViewHierarchyManager getNativeViewHierarchyManager() {
    return null;
  }
}

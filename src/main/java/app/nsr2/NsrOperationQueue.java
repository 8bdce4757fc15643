/*
 * Routes React Native UI operations straight to an NsrManager instead of queueing them, so
 * creating views, managing children, updating properties and layout, and extra data all take
 * effect on the call. Size constraints and root view registration are ignored. Each handler first
 * offers the call to PatchProxy and returns if it is handled, then logs when verbose logging is
 * on.
 */
package app.nsr2;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ViewManager;
import com.kwai.robust.PatchProxy;

import java.util.Arrays;

import logging.KrnLog;
import kds.config.FeatureFlags;
import uimanager.layout.ReactProps;
import uimanager.layout.TagIndexPair;
import uimanager.layout.ThemedReactContext;

public class NsrOperationQueue extends UIViewOperationQueue {
  public final NsrManager nsrView;

  public NsrOperationQueue(ReactApplicationContext reactContext, NsrManager nsrView) {
    // The second and third superclass arguments are passed as null and 0.
    super(reactContext, null, 0);
    this.nsrView = nsrView;
  }

  @Override
  public void enqueueUpdateExtraData(int reactTag, Object extraData) {
    if (PatchProxy.applyVoidIntObject(NsrOperationQueue.class, "5", this, reactTag, extraData)) {
      return;
    }
    if (FeatureFlags.verboseLogging) {
      KrnLog.verbose("KdsNsr", "enqueueUpdateExtraData " + " reactTag:" + reactTag);
    }

    // Extra data is forwarded to the manager as a node event for that tag.
    nsrView.onNodeEvent(reactTag, extraData);
  }

  /**
   * Left empty, so size constraints sent to this queue have no effect.
   */
  @Override
  public void enqueueSetSizeConstraints(int viewTag, long minWidth,
      long maxWidth) {
  }

  @Override
  public void enqueueUpdateProperties(int reactTag, String className, ReactProps props) {

    if (PatchProxy.applyVoidIntObjectObject(NsrOperationQueue.class, "3", this, reactTag, className, props)) {
      return;
    }
    if (FeatureFlags.verboseLogging) {
      KrnLog.debug("KdsNsr", "enqueueUpdateProperties " + " reactTag:" + reactTag + " className:" + className + " props:" + (props != null ? props.toString() : ""));
    }

    NsrManager manager = nsrView;
    // The update is done inline behind NsrManager's own patch point: the view and its view manager
    // must both be registered for the tag, otherwise the props are dropped and only logged when
    // verbose logging is on.
    if (!PatchProxy.applyVoidIntObject(NsrManager.class, "21", manager, reactTag, props)) {
      View view = manager.viewsByTag.get(reactTag);
      ViewManager viewManager = manager.managersByTag.get(reactTag);
      if (view != null && viewManager != null) {
        viewManager.updateProperties(view, props);
      } else if (FeatureFlags.verboseLogging) {
        KrnLog.debug(manager.logTag, "updateProperties Failed! tag: " + reactTag + " props:" + props);
      }
    }
  }

  @Override
  public void enqueueCreateView(ThemedReactContext context, int viewReactTag, int rootViewTag, String className, ReactProps initialProps) {

    if (PatchProxy.isSupport(NsrOperationQueue.class) && PatchProxy.applyVoid(new Object[]{context, Integer.valueOf(viewReactTag), Integer.valueOf(rootViewTag), className, initialProps}, this, NsrOperationQueue.class, "1")) {
      return;
    }
    if (FeatureFlags.verboseLogging) {
      KrnLog.debug("KdsNsr", "enqueueCreateView " + " viewReactTag:" + viewReactTag + " viewClassName:" + className + " initialProps:" + (initialProps != null ? initialProps.toString() : ""));
    }

    // Only the tag, class name and props are forwarded; the context and root tag received here are
    // not passed on, and the fourth argument is null.
    nsrView.createView(viewReactTag, className, initialProps, null);
  }

  /**
   * Root views are not registered by this queue.
   */
  @Override
  public void addRootView(int tag, View rootView) {

  }

  @Override
  public void enqueueManageChildren(int viewReactTag, int[] indicesToRemove, TagIndexPair[] viewsToAdd, int[] tagsToDelete, int[] indicesToRemoveForDeleteTags) {
    if (PatchProxy.isSupport(NsrOperationQueue.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(viewReactTag), indicesToRemove, viewsToAdd, tagsToDelete, indicesToRemoveForDeleteTags}, this, NsrOperationQueue.class, "2")) {
      return;
    }
    if (FeatureFlags.verboseLogging) {
      KrnLog.debug("KdsNsr", "enqueueManageChildren " + "viewReactTag:" + viewReactTag + " indicesToRemove:" + Arrays.toString(
          indicesToRemove) + " viewsToAdd:" + Arrays.toString(viewsToAdd));
    }

    // Only the removal indices and the views to add are forwarded; tagsToDelete and
    // indicesToRemoveForDeleteTags are not passed to the manager.
    nsrView.manageChildren(viewReactTag, indicesToRemove, viewsToAdd);
  }

  @Override
  public void enqueueUpdateLayout(int parentTag, int tag, int x, int y, int width, int height) {
    if (PatchProxy.isSupport(NsrOperationQueue.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(parentTag), Integer.valueOf(tag), Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width), Integer.valueOf(height)}, this, NsrOperationQueue.class, "4")) {
      return;
    }
    if (FeatureFlags.verboseLogging) {
      KrnLog.verbose("KdsNsr", "enqueueUpdateLayout " + "parentTag:" + parentTag + " tag:" + tag + " x:" + x + " y:" + y + " width:" + width + " height:" + height);
    }

    // Layout is applied at once with the values received, without batching.
    nsrView.updateViewLayout(parentTag, tag, x, y, width, height);
  }
}

/*
 * Runs on the UI thread as a queued UI block: it resolves the view for one React tag and, if that
 * view is a LivePlayerView, tells it the component is shown again.
 */
package com.kwai.kds.ksliveplayer;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.kwai.robust.PatchProxy;

import uimanager.layout.UiBlock;

import logging.KrnLog;

import app.liveplayer.LivePlayerView;

public final class ComponentShowAction implements UiBlock {
  public final int reactTag;

  public ComponentShowAction(int i) {
    this.reactTag = i;
  }

  @Override
  public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {

    // A true result means the PatchProxy hook handled the call itself, so the view lookup is
    // skipped.
    if (PatchProxy.applyVoidOneRefs(nativeViewHierarchyManager, this, ComponentShowAction.class, "1")) {
      return;
    }
    try {
      View view = nativeViewHierarchyManager.resolveView(reactTag);
      // A null lookup or any other view type becomes null, so the cast cannot throw and nothing is
      // called.
      if (!(view instanceof LivePlayerView)) {
        view = null;
      }
      LivePlayerView livePlayerView = (LivePlayerView) view;
      if (livePlayerView != null) {
        livePlayerView.onComponentShow();
      }
    } catch (Exception e) {
      KrnLog.error("KSRNLivePlayerModule:", "componentShow: reactTag: " + reactTag, e);
    }
  }
}

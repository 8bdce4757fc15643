/*
 * A UiBlock queued by releasePlayerOwner. When run, it resolves the LivePlayerView for its tag and
 * tells that view's ReusableSession to give up ownership of the player. The view-level PatchProxy
 * hook is checked before the session is touched, and errors, including an unknown tag, are logged.
 */
package com.kwai.kds.ksliveplayer;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.kwai.robust.PatchProxy;

import uimanager.layout.UiBlock;

import logging.KrnLog;

import liveplayer.ReusableSession;
import app.liveplayer.LivePlayerView;

public final class ReleasePlayerOwnerAction implements UiBlock {
  public final int reactTag;

  public ReleasePlayerOwnerAction(int i) {
    this.reactTag = i;
  }

  @Override
  public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {

    // A true result means the PatchProxy hook handled the whole block.
    if (PatchProxy.applyVoidOneRefs(nativeViewHierarchyManager, this, ReleasePlayerOwnerAction.class, "1")) {
      return;
    }
    try {
      View view = nativeViewHierarchyManager.resolveView(reactTag);
      // A non-player view or a null lookup becomes null, so no release is attempted.
      if (!(view instanceof LivePlayerView)) {
        view = null;
      }
      LivePlayerView livePlayerView = (LivePlayerView) view;
      if (livePlayerView != null) {
        // patch hook of the view's release step
        if (!PatchProxy.applyVoid(livePlayerView, LivePlayerView.class, "10")) {
          KrnLog.debug("KsLivePlayer", "releasePlayerOwner");
          ReusableSession session = livePlayerView.reusableSession;
          // A view with no reusable session has no owner to release, so it is left as is.
          if (session != null) {
            session.releaseOwner();
          }
        }
      }
    } catch (Exception e) {
      KrnLog.error("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "releasePlayerOwner: reactTag: " + reactTag, e);
    }
  }
}

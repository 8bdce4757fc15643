/*
 * A UiBlock queued by tryRequestPlayerOwner. When run, it resolves the LivePlayerView for its tag
 * and asks that view's ReusableSession to try to take ownership of the player. The view-level
 * PatchProxy hook is checked before the session is touched, and errors, including an unknown tag,
 * are logged.
 */
package com.kwai.kds.ksliveplayer;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.kwai.robust.PatchProxy;

import uimanager.layout.UiBlock;

import logging.KrnLog;

import liveplayer.ReusableSession;
import app.liveplayer.LivePlayerView;

public final class TryRequestPlayerOwnerAction implements UiBlock {
  public final int reactTag;

  public TryRequestPlayerOwnerAction(int i) {
    this.reactTag = i;
  }

  @Override
  public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {

    // A true result means the PatchProxy hook handled the whole block.
    if (PatchProxy.applyVoidOneRefs(nativeViewHierarchyManager, this, TryRequestPlayerOwnerAction.class, "1")) {
      return;
    }
    try {
      View view = nativeViewHierarchyManager.resolveView(reactTag);
      // A non-player view or a null lookup becomes null, so no request is made.
      if (!(view instanceof LivePlayerView)) {
        view = null;
      }
      LivePlayerView livePlayerView = (LivePlayerView) view;
      if (livePlayerView != null) {
        // patch hook of the view's request step
        if (!PatchProxy.applyVoid(livePlayerView, LivePlayerView.class, "9")) {
          KrnLog.debug("KsLivePlayer", "tryRequestPlayerOwner");
          ReusableSession session = livePlayerView.reusableSession;
          // Without a reusable session there is nothing to claim ownership of, so the request is
          // dropped.
          if (session != null) {
            session.tryRequestOwner();
          }
        }
      }
    } catch (Exception e) {
      KrnLog.error("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "tryRequestPlayerOwner: reactTag: " + reactTag, e);
    }
  }
}

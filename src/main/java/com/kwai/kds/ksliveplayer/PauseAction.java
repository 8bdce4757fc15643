/*
 * A UiBlock queued by the module's pause method. When run, it resolves the LivePlayerView for its
 * React tag and pauses or resumes it with the caller's token. Its fields are fixed at queue time,
 * and failures such as an unknown tag are only logged.
 */
package com.kwai.kds.ksliveplayer;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.kwai.robust.PatchProxy;

import uimanager.layout.UiBlock;

import logging.KrnLog;

import app.liveplayer.LivePlayerView;

public final class PauseAction implements UiBlock {
  public final int reactTag;
  public final boolean paused;
  public final String token;

  public PauseAction(int viewTag, boolean pauseRequested, String playerToken) {
    this.reactTag = viewTag;
    this.paused = pauseRequested;
    this.token = playerToken;
  }

  @Override
  public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {

    // A true result means the PatchProxy hook handled the call, so the view is not touched.
    if (PatchProxy.applyVoidOneRefs(nativeViewHierarchyManager, this, PauseAction.class, "1")) {
      return;
    }
    try {
      View view = nativeViewHierarchyManager.resolveView(reactTag);
      // A non-player view or a null lookup becomes null, which skips the pause below.
      if (!(view instanceof LivePlayerView)) {
        view = null;
      }
      LivePlayerView livePlayerView = (LivePlayerView) view;
      if (livePlayerView != null) {
        boolean shouldPause = paused;
        String tokenValue = token;
        // A missing token from JavaScript reaches pauseWithToken as an empty string rather than
        // null.
        if (tokenValue == null) {
          tokenValue = "";
        }

        livePlayerView.pauseWithToken(shouldPause, tokenValue);
      }
    } catch (Exception e) {
      KrnLog.error("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "pause: reactTag: " + reactTag, e);
    }
  }
}

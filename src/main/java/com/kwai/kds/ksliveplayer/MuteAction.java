/*
 * A UiBlock queued by the module's mute method. When run, it finds the LivePlayerView for its
 * React tag and mutes or unmutes it, passing along the caller's token. All three fields are fixed
 * when the JavaScript call is made, and lookup failures are logged, not thrown.
 */
package com.kwai.kds.ksliveplayer;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.kwai.robust.PatchProxy;

import uimanager.layout.UiBlock;

import logging.KrnLog;

import app.liveplayer.LivePlayerView;

public final class MuteAction implements UiBlock {
  public final int reactTag;
  public final boolean muted;
  public final String token;

  public MuteAction(int viewTag, boolean muteRequested, String playerToken) {
    this.reactTag = viewTag;
    this.muted = muteRequested;
    this.token = playerToken;
  }

  @Override
  public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {

    // A true result means the PatchProxy hook handled the call, so the view is not touched.
    if (PatchProxy.applyVoidOneRefs(nativeViewHierarchyManager, this, MuteAction.class, "1")) {
      return;
    }
    try {
      View view = nativeViewHierarchyManager.resolveView(reactTag);
      // A non-player view or a null lookup becomes null, which skips the mute below.
      if (!(view instanceof LivePlayerView)) {
        view = null;
      }
      LivePlayerView livePlayerView = (LivePlayerView) view;
      if (livePlayerView != null) {
        boolean shouldMute = muted;
        String tokenValue = token;
        // A missing token from JavaScript is passed to muteWithToken as an empty string, never
        // null.
        if (tokenValue == null) {
          tokenValue = "";
        }
        livePlayerView.muteWithToken(shouldMute, tokenValue);
      }
    } catch (Exception e) {
      KrnLog.error("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "mute: reactTag: " + reactTag, e);
    }
  }
}

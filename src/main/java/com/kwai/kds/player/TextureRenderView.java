/*
 * Whichever of player and texture arrives second does the hand-off: setPlayer pushes a texture
 * that already exists, and the availability callback pushes a new one to a player already set.
 * When the texture is destroyed, the player's surface is set to null.
 */
package com.kwai.kds.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * The texture that KwaiPlayerView's player draws into: the player gets the surface as soon as both
 * exist.
 */
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {
  private IPlayer player;

  public TextureRenderView(Context context) {
    super(context);
    setSurfaceTextureListener(this);
  }

  public void setPlayer(IPlayer player) {
    this.player = player;
    if (player != null && getSurfaceTexture() != null) {
      player.setSurfaceTexture(getSurfaceTexture());
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    if (player != null) {
      player.setSurfaceTexture(surface);
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    if (player != null) {
      player.setSurfaceTexture(null);
    }
    // Returning true tells TextureView to release the texture itself, after the player has been
    // told to drop it.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }
}

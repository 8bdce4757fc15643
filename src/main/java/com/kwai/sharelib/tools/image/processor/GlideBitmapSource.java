package com.kwai.sharelib.tools.image.processor;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.kwai.robust.PatchProxy;

import app.switchconfig.AppContextHolder;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Each subscription starts its own Glide bitmap load. The result reaches the emitter only through
 * BitmapTarget.
 */
public final class GlideBitmapSource<T> implements SingleOnSubscribe<Bitmap> {
  public final String url;

  @Override
  public final void subscribe(@NotNull SingleEmitter<Bitmap> emitter) {
    if (!PatchProxy.applyVoidOneRefs(emitter, this, GlideBitmapSource.class, "1")) {
      BitmapTarget bitmapTarget = new BitmapTarget(emitter);
      Glide.with(AppContextHolder.instance.getContext()).asBitmap().load(this.url).into(bitmapTarget);
    }
  }

  public GlideBitmapSource(String url) {
    this.url = url;
  }
}

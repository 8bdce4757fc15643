package com.kwai.sharelib.tools.image.processor;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.kwai.robust.PatchProxy;

import app.switchconfig.AppContextHolder;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Each subscription runs its own Glide bitmap load and waits for it on the subscribing thread, so
 * the result does not need the main thread, which a blocked caller may hold. On the main thread
 * Glide refuses to wait for a load that is not done, and the subscription fails.
 */
public final class GlideBitmapSource<T> implements SingleOnSubscribe<Bitmap> {
  public final String url;

  @Override
  public final void subscribe(@NotNull SingleEmitter<Bitmap> emitter) throws Exception {
    if (!PatchProxy.applyVoidOneRefs(emitter, this, GlideBitmapSource.class, "1")) {
      emitter.onSuccess(Glide.with(AppContextHolder.instance.getContext()).asBitmap().load(this.url).submit().get());
    }
  }

  public GlideBitmapSource(String url) {
    this.url = url;
  }
}

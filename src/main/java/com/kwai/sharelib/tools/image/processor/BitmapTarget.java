/*
 * Adapts a Glide CustomTarget to an RxJava SingleEmitter. A ready bitmap goes to onSuccess, and a
 * failed load becomes onError with a RuntimeException, so a Glide load into this target can drive
 * a Single.
 */
package com.kwai.sharelib.tools.image.processor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final SingleEmitter emitter;

    public BitmapTarget(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap resource,
            @Nullable Transition<? super Bitmap> transition) {
        emitter.onSuccess(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {}

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        emitter.onError(new RuntimeException("Bitmap load failed"));
    }
}

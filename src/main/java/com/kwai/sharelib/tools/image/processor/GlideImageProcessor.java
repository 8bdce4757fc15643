/*
 * Loads or prefetches the first image of a ShareImage with Glide. loadBitmap wraps a
 * GlideBitmapSource in a Single and blocks on it. preload only starts a disk-cached fetch and
 * returns null unless PatchProxy supplies a value.
 */
package com.kwai.sharelib.tools.image.processor;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.switchconfig.AppContextHolder;
import core.ImageProcessor;

import io.reactivex.Single;

import model.ShareImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;

/**
 * Both methods use the URL that ArraysKt.firstOrNull returns for image.imageUrls. When that URL is null, no
 * Glide request is made.
 */
public final class GlideImageProcessor implements ImageProcessor {

    @Override
    @Nullable
    public Bitmap loadBitmap(@NotNull ShareImage image) {
        Object o = PatchProxy.applyOneRefs(image, this, GlideImageProcessor.class, "1");
        if (o != PatchProxyResult.class) {
            return (Bitmap) o;
        }
        Bitmap bitmap = null;
        String url = ArraysKt.firstOrNull(image.imageUrls);
        if (url != null) {
            // A second PatchProxy hook, keyed on the URL, may supply the bitmap and skip Glide.
            Object patched = PatchProxy.applyOneRefs(url, this, GlideImageProcessor.class, "3");
            if (patched != PatchProxyResult.class) {
                bitmap = (Bitmap) patched;
            } else {
                // No scheduler is set, so blockingGet subscribes on the calling thread; on the
                // main thread GlideBitmapSource fails and the catch returns null.
                Single bitmapSingle = Single.create(new GlideBitmapSource(url));
                // Blocks until Glide delivers the bitmap; any failure yields null.
                try {
                    bitmap = (Bitmap) bitmapSingle.blockingGet();
                } catch (Exception e) {
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    @Override
    @Nullable
    public Uri preload(@NotNull ShareImage image) {
        Object o = PatchProxy.applyOneRefs(image, this, GlideImageProcessor.class, "2");
        if (o != PatchProxyResult.class) {
            return (Uri) o;
        }
        String url = ArraysKt.firstOrNull(image.imageUrls);
        if (url != null) {
            // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so a later load of
            // this URL can skip the network.
            Glide.with(AppContextHolder.instance.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
        }

        return null;
    }
}

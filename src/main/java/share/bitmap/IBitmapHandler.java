/*
 * Declares the steps a share flow uses to get its image and turn it into bytes or a file, and
 * holds their shared bodies in ShareBitmapHelper as static methods that take the handler as thiz.
 * An image is read from the share data as base64 first and from its URLs second. It may then be
 * passed to the configured ShareCallback for a custom image, and is finally encoded through
 * BitmapUtil2 into a byte array or a cache file. getHandledPicBitmap runs the loading and custom
 * steps on another thread under a time limit, and the steps record start and end marks on the
 * KrnHub tracer taken from the configuration.
 */
package share.bitmap;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import app.share3.AnalyticsHub;
import app.share3.ShareCallback;
import app.share3.ShareConfiguration;

import trace.KrnHub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.PageMetrics.ShareData;
import model.ShareImageRequest;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import ioutil.IoUtil;


import cache.CacheStats;

/**
 * Implementations supply the share context (configuration, method, mode and id) together with the
 * steps, and the helper methods read that context back through these getters.
 */
public interface IBitmapHandler {

    @Nullable
    Bitmap loadShareBitmap(@NotNull ShareData shareData);

    @NotNull
    Bitmap.CompressFormat getCompressFormat(@NotNull Bitmap bitmap);

    @Nullable
    Bitmap getPicBitmapFromBase64OrUrl(@NotNull ShareData shareData);

    /**
     * it is the configured callback; originImg may be null when loading found no image.
     */
    @Nullable
    Bitmap applyBitmapHandler(@NotNull ShareCallback it, @Nullable Bitmap originImg, @NotNull ShareData shareData);

    @Nullable
    byte[] compressBitmap(@Nullable Bitmap pictureBitmap, int sizeLimit);

    @Nullable
    File compressToFile(@Nullable Bitmap bitmap, int sizeLimit, @NotNull File parent) throws IOException;

    @NotNull
    ShareConfiguration getConfiguration();

    @NotNull
    String getShareMethod();

    @NotNull
    String getShareMode();

    @NotNull
    String getShareId();

    /**
     * Every helper method first asks PatchProxy and returns any value other than the
     * PatchProxyResult.class marker instead of running its body.
     */
    final class ShareBitmapHelper {

        public static KrnHub getTracer(IBitmapHandler thiz) {
            Object result = PatchProxy.applyOneRefs(thiz, null, ShareBitmapHelper.class, "1");
            if (result != PatchProxyResult.class) {
                return (KrnHub) result;
            }
            // Marks from all helper steps go to the hub that the configuration returns.
            return thiz.getConfiguration().getHub();
        }

        /**
         * 从 shareObject 获取原始的 bitmap
         */
        @Nullable
        public static Bitmap getBitmapFromShareObject(@NotNull IBitmapHandler thiz, @NotNull ShareData shareObject) {
            Bitmap bitmap = null;
            Object result = PatchProxy.applyTwoRefs(thiz, shareObject, null, ShareBitmapHelper.class, "6");
            if (result != PatchProxyResult.class) {
                return (Bitmap) result;
            }
            Intrinsics.checkNotNullParameter(shareObject, "shareObject");

            // With no callback configured, the image is always loaded. Otherwise canShare decides,
            // and a false answer skips all loading, so the method returns null.
            ShareCallback shareCallback = thiz.getConfiguration().bitmapHandler;
            boolean probe = shareCallback != null
                    ? shareCallback.canShare(thiz.getShareId(), thiz.getShareMethod(), thiz.getShareMode(), shareObject)
                    : true;

            // picType is set only when this PatchProxy call returns false, and it tells the tracer
            // whether a big picture or a cover is being loaded.
            if (!PatchProxy.applyVoidOneRefs(thiz, null, ShareBitmapHelper.class, "2")) {
                //初始化trace的分类
                getTracer(thiz).picType = Intrinsics.areEqual(thiz.getShareMethod(), "PICTURE") ? "bigPicture" : "cover";
            }

            Pair<String[], String[]> cutGroup;
            Object shouldChecking = PatchProxy.applyTwoRefs(thiz, shareObject, null, ShareBitmapHelper.class, "5");
            if (shouldChecking != PatchProxyResult.class) {
                cutGroup = (Pair<String[], String[]>) shouldChecking;
            } else {
                // The PICTURE share method reads the big-picture base64 and URL arrays, and any
                // other method reads the cover arrays; either array may be null.
                cutGroup = Intrinsics.areEqual(thiz.getShareMethod(), "PICTURE")
                        ? TuplesKt.to(shareObject.mBigPicBytes, shareObject.mBigPicUrls)
                        : TuplesKt.to(shareObject.mCoverBytes, shareObject.mCoverUrls);
            }
            String[] picBase64s = cutGroup.component1();
            String[] picUrls = cutGroup.component2();

            if (probe) {
                Bitmap bitmapFromBase64;

                //处理Base64的bitmap
                Object decoded = PatchProxy.applyTwoRefs(thiz, picBase64s, null, ShareBitmapHelper.class, "4");
                if (decoded != PatchProxyResult.class) {
                    bitmapFromBase64 = (Bitmap) decoded;
                } else {
                    getTracer(thiz).mark("image_decode_start");
                    // Only the first base64 entry is tried. A null or empty array, or a failed
                    // decode, yields null and falls through to the URL path.
                    bitmapFromBase64 = picBase64s != null && !(picBase64s.length == 0) ? BitmapUtil2.decodeBase64Bitmap(picBase64s[0]) : null;
                    getTracer(thiz).mark("image_decode_end");
                }

                if (bitmapFromBase64 != null) {
                    bitmap = bitmapFromBase64;
                } else {
                    //处理URL的bitmap
                    Object downloaded = PatchProxy.applyTwoRefs(thiz, picUrls, null, ShareBitmapHelper.class, "3");
                    if (downloaded != PatchProxyResult.class) {
                        bitmap = (Bitmap) downloaded;
                    } else {
                        getTracer(thiz).mark("image_download_start");
                        // All URLs go to the image loader in one request. A null array leaves
                        // bitmap null, and the download marks are recorded either way.
                        if (picUrls != null) {
                            bitmap = AnalyticsHub.INSTANCE.getImageLoader().load(new ShareImageRequest(picUrls));
                        }
                        getTracer(thiz).mark("image_download_end");
                    }
                }
            }

            return bitmap;
        }

        /**
         * 内部异常处理, 出错或超时返回 null
         */
        @Nullable
        public static Bitmap getHandledPicBitmap(@NotNull IBitmapHandler thiz, @NotNull ShareData shareObject) {
            Bitmap bitmap = null;
            Object result = PatchProxy.applyTwoRefs(thiz, shareObject, null, ShareBitmapHelper.class, "7");
            if (result != PatchProxyResult.class) {
                return (Bitmap) result;
            }
            Intrinsics.checkNotNullParameter(shareObject, "shareObject");
            // blockingGet makes the calling thread wait for the io-thread work. If it runs past
            // timeout or the callable throws, the exception lands in the catch below and null is
            // returned.
            try {
                long totalTimeMs = AnalyticsHub.totalTimeMs;
                KrnHub tracer = getTracer(thiz);
                Object shareCost = PatchProxy.apply(tracer, KrnHub.class, "24");
                // The time left is the total budget minus what share_any_cost already used; for
                // example, a 5000 ms budget with 1200 ms spent gives a 3800 ms timeout.
                long timeout = totalTimeMs - (shareCost != PatchProxyResult.class ? ((Number) shareCost).longValue() : tracer.getCost("share_any_cost"));

                //加个异常处理
                bitmap = Single.fromCallable(

                            new Callable<Bitmap>() {
                                @Override
                                public Bitmap call() {
                                    Object patched = PatchProxy.apply(this, getClass(), "1");
                                    if (patched != PatchProxyResult.class) {
                                        return (Bitmap) patched;
                                    }
                                    Bitmap loadedBitmap;

                                    loadedBitmap = thiz.getPicBitmapFromBase64OrUrl(shareObject);
                                    // A hash code of 0 in this log stands for a null bitmap.
                                    Logger2.log(Logger2.INSTANCE, null, "getHandledPicBitmap -> getPicBitmapFromBase64OrUrl return " + (loadedBitmap != null ? loadedBitmap.hashCode() : 0) + " if is 0 it is null", 1, null);

                                    ShareCallback handler = thiz.getConfiguration().bitmapHandler;
                                    Logger2.log(Logger2.INSTANCE, null, "getHandledPicBitmap -> configuration.bitmapHandler " + (handler != null ? handler.getClass() : null), 1, null);

                                    ShareCallback callback = thiz.getConfiguration().bitmapHandler;
                                    // The custom step runs only when a callback is configured, and
                                    // its result replaces the loaded bitmap only when it is not
                                    // null.
                                    if (callback != null) {
                                        Bitmap handled = thiz.applyBitmapHandler(callback, loadedBitmap, shareObject);
                                        if (handled != null) {
                                            loadedBitmap = handled;
                                        }
                                    }

                                    Logger2.log(Logger2.INSTANCE, null, "getHandledPicBitmap -> after configuration.bitmapHandler " + (loadedBitmap != null ? Integer.valueOf(loadedBitmap.hashCode()) : null) + " if is 0 it is null", 1, null);

                                    return loadedBitmap;
                                }
                            }
                    )
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .timeout(timeout, TimeUnit.MILLISECONDS)
                            .blockingGet();

            } catch (Exception e) {
                // Timeouts, loading errors and callback errors all end here, leaving bitmap null.
                Logger2.logError(Logger2.INSTANCE, null, "getHandledPicBitmap -> catch exception return null", e, 1, null);
            }
            return bitmap;
        }

        /**
         * 调用 bitmapHandler 对图片进行定制处理
         */
        @Nullable
        public static Bitmap handlePic(@NotNull IBitmapHandler thiz, @NotNull ShareCallback shareCallback, @Nullable Bitmap bitmap, @NotNull ShareData shareObject) {
            Object result = PatchProxy.applyFourRefs(thiz, shareCallback, bitmap, shareObject, null, ShareBitmapHelper.class, "8");
            if (result != PatchProxyResult.class) {
                return (Bitmap) result;
            }
            Intrinsics.checkNotNullParameter(shareCallback, "$this$handlePic");
            Intrinsics.checkNotNullParameter(shareObject, "shareObject");
            getTracer(thiz).mark("image_customized_start");
            // The callback gets the loaded bitmap, which may be null, plus the share context. It
            // may return the same bitmap, a new one, or null.
            Bitmap customizedBitmap = shareCallback.createImage(bitmap, thiz.getShareId(), thiz.getShareMethod(), thiz.getShareMode(), shareObject);
            if (customizedBitmap != null) {
                Logger2.log(Logger2.INSTANCE, null, "IBitmapHdl -> handlePic -> handlePicImpl return " + customizedBitmap.hashCode(), 1, null);
                // A new bitmap replaces the input and the input is recycled, while a null result
                // keeps the input bitmap as the result.
                if (customizedBitmap != bitmap) {
                    // 用于 trace 上报的标识
                    getTracer(thiz).bitmapChanged = true;
                    // 对传入的 bitmap 进行回收
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                bitmap = customizedBitmap;
            }

            Logger2.log(Logger2.INSTANCE, null, "IBitmapHdl -> handlePic synthesize result " + (bitmap != null ? bitmap.hashCode() : 0) + " if is 0 means null", 1, null);

            getTracer(thiz).mark("image_customized_end");

            return bitmap;
        }

        /**
         * 压缩 bitmap
         */
        @Nullable
        public static byte[] compressBitmapIfNeeded(@NotNull IBitmapHandler thiz, @Nullable Bitmap bitmap, int sizeLimit) {

            Object result = PatchProxy.applyObjectObjectInt(ShareBitmapHelper.class, "9", null, thiz, bitmap, sizeLimit);
            if (result != PatchProxyResult.class) {
                return (byte[]) result;
            }

            // A null bitmap returns null without tracer marks. Otherwise reduceImageSize recycles
            // the bitmap after encoding, so the caller must not use it afterwards.
            if (bitmap != null) {
                getTracer(thiz).mark("image_compress_start");

                Bitmap.CompressFormat format = thiz.getCompressFormat(bitmap);

                byte[] compressedBytes = BitmapUtil2.reduceImageSize(bitmap, format, sizeLimit);

                getTracer(thiz).mark("image_compress_end");

                return compressedBytes;
            }
            return null;

        }

        @Nullable
        public static File compressToFile(@NotNull IBitmapHandler thiz, @Nullable Bitmap bitmap, int sizeLimit, @NotNull File parent) throws IOException {
            if (PatchProxy.isSupport(ShareBitmapHelper.class)) {
                Object result = PatchProxy.applyFourRefs(thiz, bitmap, sizeLimit, parent, null, ShareBitmapHelper.class, "11");
                if (result != PatchProxyResult.class) {
                    return (File) result;
                }
            }
            Intrinsics.checkNotNullParameter(parent, "parent");

            // Encodes the same way as compressBitmapIfNeeded, then writes the bytes into a new
            // file under parent.
            if (bitmap != null) {
                getTracer(thiz).mark("image_compress_start");

                Bitmap.CompressFormat format = thiz.getCompressFormat(bitmap);

                byte[] compressedBytes = BitmapUtil2.reduceImageSize(bitmap, format, sizeLimit);

                Intrinsics.checkNotNullExpressionValue(compressedBytes, "BitmapUtil.reduceImageSi\u2026tion(it, format, maxSize)");
                // The suffix is the enum constant name in upper case, such as JPEG or PNG.
                String suffix = format.name();
                File file;
                Object created = PatchProxy.applyThreeRefs(thiz, suffix, parent, null, ShareBitmapHelper.class, "14");
                if (created != PatchProxyResult.class) {
                    file = (File) created;
                } else {
                    // The name joins a fixed prefix with the current time in milliseconds. If a
                    // file with that name already exists, createNewFile leaves it in place and the
                    // stream below overwrites it.
                    File cacheFile = new File(parent, "KsShare_" + System.currentTimeMillis() + "." + suffix);
                    Logger2.log(Logger2.INSTANCE, null, "createCacheFile name:" + cacheFile.getName() + " path:" + cacheFile.getAbsolutePath(), 1, null);
                    cacheFile.createNewFile();
                    file = cacheFile;
                }

                Object writtenFile;
                Object written = PatchProxy.applyTwoRefs(compressedBytes, file, null, CacheStats.class, "3");
                if (written != PatchProxyResult.class) {
                    writtenFile = (File) written;
                } else {
                    Intrinsics.checkNotNullParameter(compressedBytes, "$this$toFile");
                    Intrinsics.checkNotNullParameter(file, "file");
                    // The stream is closed in finally even when write throws, and such an
                    // IOException still propagates to the caller through the throws clause.
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        stream.write(compressedBytes);
                        stream.flush();
                    } finally {
                        IoUtil.closeQuietly(stream);
                        writtenFile = file;
                    }
                }

                getTracer(thiz).mark("image_compress_end");

                return (File) writtenFile;
            }
            return null;
        }

        /**
         * Bit 1 of mask replaces sizeLimit with 0, which means no limit, and bit 2 replaces
         * cacheDir with CacheStats.getDefaultDir(). For example, mask 2 keeps sizeLimit and uses
         * the default directory, while mask 3 also drops the limit. The call goes through thiz, so
         * the implementation's compressToFile runs.
         */
        public static File compressToFile$default(IBitmapHandler thiz, Bitmap sibitmap, int sizeLimit, File cacheDir, int mask, Object bridgeModAccess) throws IOException {
            if (PatchProxy.isSupport(ShareBitmapHelper.class)) {
                Object result = PatchProxy.apply(new Object[]{thiz, sibitmap, sizeLimit, cacheDir, mask, null}, null, ShareBitmapHelper.class, "12");
                if (result != PatchProxyResult.class) {
                    return (File) result;
                }
            }
            return thiz.compressToFile(sibitmap, (mask & 1) != 0 ? 0 : sizeLimit, (mask & 2) != 0 ? CacheStats.getDefaultDir() : cacheDir);
        }

        /**
         * 选取 png 格式还是 jpeg 格式: 开启 png 且图片有透明通道时用 png
         */
        @NotNull
        public static Bitmap.CompressFormat chooseCompressFormat(@NotNull IBitmapHandler thiz, @NotNull Bitmap bitmap) {
            Object result = PatchProxy.applyTwoRefs(thiz, bitmap, null, ShareBitmapHelper.class, "13");
            if (result != PatchProxyResult.class) {
                return (Bitmap.CompressFormat) result;
            }
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            // PNG is chosen only when pngEnabled is on and the bitmap has an alpha channel, and
            // every other case, including an opaque bitmap with PNG enabled, gets JPEG.
            return AnalyticsHub.pngEnabled && bitmap.hasAlpha() ?
                    Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
    }
}

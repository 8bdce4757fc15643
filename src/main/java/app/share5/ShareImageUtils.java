/*
 * Loads share images synchronously on top of the Fresco pipeline. loadBitmap, loadProcessedCover
 * and loadCoverBitmap pick a source from a CoverRequest.ShareImageSource: a CDN URL list, a single
 * URL, Base64 data or a feed's cover thumbnail. They hand any image request to fetchBitmapSync,
 * which creates a DrawableFuture and starts the fetch through fetchWithRetry. The
 * ImageFetchSubscriber then completes that future on a pool thread while the caller blocks until
 * completion or timeout. Failures are logged or printed and surface as a null Bitmap, never as a
 * thrown exception.
 */
package app.share5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kwai.framework.model.feed.BaseFeed;
import app.utility.ArrayUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.fresco.wrapper.DrawableFuture;
import com.velbeno.image.fresco.wrapper.FrescoWrapper;
import com.velbeno.image.request.CdnImageRequestBuilder;

import app.model.CoverRequest;

import app.cover.ThumbRequestBuilder;


import app.cdn.CdnImageRequest;
import app.cdn.CdnRequestUtils;

import app.image.ImageSizes;

import app.feed2.FeedUtils;

import logging.LogManager;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import kotlin.collections.ArraysKt;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareImageUtils {

    /**
     * Bridges one Fresco fetch to a DrawableFuture. A failure completes it with null and a
     * finished result completes it with the decoded drawable, so the thread waiting in
     * fetchBitmapSync wakes up either way.
     */
    public static final class ImageFetchSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
        public final ImageRequest $request;
        /**
         * When false, a success is logged as coming after a retry; fetchBitmapSync passes true.
         */
        public final boolean $retry;
        public final DrawableFuture $target;

        public ImageFetchSubscriber(ImageRequest imageRequest, DrawableFuture drawableFuture, boolean retry) {
            this.$request = imageRequest;
            this.$target = drawableFuture;
            this.$retry = retry;
        }

        @Override
        public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            if (PatchProxy.applyVoidOneRefs(dataSource, this, ImageFetchSubscriber.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            // The cause is read only for the log line, and an SSLHandshakeException is reported
            // separately as isSSL.
            Throwable throwable = dataSource.getFailureCause();
            String url = this.$request.getSourceUri().toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            boolean isSsl = throwable instanceof SSLHandshakeException;
            ShareImageUtils.logShareImage("fail, isSSL:" + isSsl + ", url:" + url + ", e:" + throwable);
            // Completing with null lets the waiting get return at once with no bitmap instead of
            // waiting out the timeout.
            this.$target.onCompleted(null);
        }

        @Override
        public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            if (PatchProxy.applyVoidOneRefs(dataSource, this, ImageFetchSubscriber.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            // Calls for unfinished sources or sources without a result leave the future pending.
            if (dataSource.isFinished() && dataSource.hasResult()) {
                CloseableReference<CloseableImage> result = dataSource.getResult();
                try {
                    if (!this.$retry) {
                        ShareImageUtils.logShareImage("success after retry");
                    }
                    // The drawable is built while the reference is still open; the finally block
                    // then closes the reference whether or not the conversion throws.
                    this.$target.onCompleted(FrescoWrapper.toDrawable(result));
                } finally {
                    CloseableReference.closeSafely(result);
                }
            }
        }
    }

    public static final void logShareImage(String message) {
        if (PatchProxy.applyVoidOneRefs(message, null, ShareImageUtils.class, "10")) {
            return;
        }
        // All share image messages go to LogManager at info level under the tag ShareConfigImage.
        LogManager.getInstance().info("ShareConfigImage", message);
    }

    /**
     * Tries the sources in a fixed order: the first entry of mCoverUrls, then mCoverUrl, then the
     * Base64 mImageData. If that gives null and photo is non-null, the feed's cover thumbnail is
     * fetched and its result, possibly null, is returned. Example: with mCoverUrls, mCoverUrl and
     * mImageData all null, no request is built and nothing is decoded, so a null photo gives null.
     */
    @Nullable
    public static final Bitmap loadBitmap(@NotNull CoverRequest.ShareImageSource shareImageSource, @Nullable BaseFeed photo) {
        Bitmap bitmap = null;
        Object result = PatchProxy.applyTwoRefs(shareImageSource, photo, null, ShareImageUtils.class, "3");
        if (result != PatchProxyResult.class) {
            return (Bitmap) result;
        }
        Intrinsics.checkNotNullParameter(shareImageSource, "<this>");
        ImageRequest imageRequest;
        boolean hasCoverUrls = false;
        CDNUrl[] coverUrls = shareImageSource.mCoverUrls;
        if (coverUrls != null) {
            Intrinsics.checkNotNullExpressionValue(coverUrls, "mCoverUrls");
            // XOR with true negates the test, so hasCoverUrls is true only for a non-null,
            // non-empty array.
            hasCoverUrls = (coverUrls.length == 0) ^ true;
        }
        if (hasCoverUrls) {
            // Only the first built request is fetched; later CDN entries are not tried here.
            imageRequest = CdnRequestUtils.buildRequests(shareImageSource.mCoverUrls)[0];
        } else {
            String coverUrl = shareImageSource.mCoverUrl;
            if (coverUrl != null) {
                Intrinsics.checkNotNullExpressionValue(coverUrl, "mCoverUrl");
                if (coverUrl.length() != 0) {
                    imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(shareImageSource.mCoverUrl)).build();
                } else {
                    imageRequest = null;
                }
            } else {
                imageRequest = null;
            }
        }
        Bitmap decodedBitmap;
        // Base64 data is used only when no URL request was built. A URL fetch that fails skips the
        // data and goes straight to the feed fallback below.
        if (imageRequest == null) {
            String data = shareImageSource.mImageData;
            Object decodeResult = PatchProxy.applyOneRefs(data, null, ShareImageUtils.class, "6");
            if (decodeResult != PatchProxyResult.class) {
                decodedBitmap = (Bitmap) decodeResult;
            } else if (!TextUtils.isEmpty(data)) {
                try {
                    // Flag 0 is Base64.DEFAULT. Malformed Base64 throws and is caught here, and
                    // bytes that are not an image make decodeByteArray return null; both cases
                    // give null.
                    byte[] bytes = Base64.decode(data, 0);
                    decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    decodedBitmap = null;
                }
            } else {
                decodedBitmap = null;
            }
        } else {
            // Mask 2 selects the default wait of 3 seconds.
            decodedBitmap = fetchBitmapSync$default(imageRequest, 0L, 2, null);
        }
        if (decodedBitmap == null && photo != null) {
            // Fall back to the feed's cover thumbnail
            Object feedResult = PatchProxy.applyOneRefs(photo, null, ShareImageUtils.class, "4");
            if (feedResult != PatchProxyResult.class) {
                bitmap = (Bitmap) feedResult;
            } else {
                Intrinsics.checkNotNullParameter(photo, "feed");
                CoverMeta coverMeta = FeedUtils.getCoverMeta(photo);
                if (coverMeta != null) {
                    // Only the first thumbnail request is fetched, with a 1-second wait that is
                    // shorter than the 3-second default used for the primary source.
                    ImageRequest[] requests = ThumbRequestBuilder.buildCoverThumbRequests(coverMeta, ImageSizes.THUMBNAIL, null);
                    Intrinsics.checkNotNullExpressionValue(requests, "buildCoverThumbRequests(...)");
                    if (!ArrayUtils.isEmpty(requests)) {
                        ImageRequest firstRequest = requests[0];
                        Intrinsics.checkNotNullExpressionValue(firstRequest, "get(...)");
                        bitmap = fetchBitmapSync(firstRequest, 1L);
                    }
                }
            }
            // This branch returns even when the fallback gives nothing, because bitmap starts as
            // null.
            return bitmap;
        }
        return decodedBitmap;
    }

    /**
     * Fetches only the first entry of mProcessedCoverUrls, through a CdnImageRequestBuilder and
     * with the 3-second default wait. A null or empty array returns null without any fetch, since
     * getOrNull gives null past the end.
     */
    @Nullable
    public static final Bitmap loadProcessedCover(@NotNull CoverRequest.ShareImageSource shareImageSource) {
        Object result = PatchProxy.applyOneRefs(shareImageSource, null, ShareImageUtils.class, "5");
        if (result != PatchProxyResult.class) {
            return (Bitmap) result;
        }
        Intrinsics.checkNotNullParameter(shareImageSource, "<this>");
        CDNUrl[] processedCoverUrls = shareImageSource.mProcessedCoverUrls;
        if (processedCoverUrls != null) {
            CDNUrl url = ArraysKt.getOrNull(processedCoverUrls, 0);
            if (url != null) {
                int defaultFlags = CdnImageRequestBuilder.DEFAULT_FLAGS;
                // A patched result stands in for the builder; otherwise a new builder is pointed
                // at the URL.
                Object builderResult = PatchProxy.applyOneRefs(url, null, CdnImageRequestBuilder.class, "1");
                CdnImageRequestBuilder cdnBuilder;
                if (builderResult != PatchProxyResult.class) {
                    cdnBuilder = (CdnImageRequestBuilder) builderResult;
                } else {
                    cdnBuilder = new CdnImageRequestBuilder();
                    cdnBuilder.setUrl(url);
                }
                CdnImageRequest cdnRequest = cdnBuilder.buildRequest();
                Intrinsics.checkNotNullExpressionValue(cdnRequest, "buildRequest(...)");
                return fetchBitmapSync$default(cdnRequest, 0L, 2, null);
            }
        }
        return null;
    }

    /**
     * Same as loadBitmap with no feed, so there is no thumbnail fallback: when the source yields
     * nothing the result is null.
     */
    @Nullable
    public static final Bitmap loadCoverBitmap(@NotNull CoverRequest.ShareImageSource shareImageSource) {
        Object result = PatchProxy.applyOneRefs(shareImageSource, null, ShareImageUtils.class, "2");
        if (result != PatchProxyResult.class) {
            return (Bitmap) result;
        }
        Intrinsics.checkNotNullParameter(shareImageSource, "<this>");
        return loadBitmap(shareImageSource, null);
    }

    /**
     * Returns the first cover URL string only when the list is non-empty and isCoverUrlsFetched is
     * set. Otherwise it returns null, even when mCoverUrl holds a value.
     */
    @Nullable
    public static final String getCoverUrl(@NotNull CoverRequest.ShareImageSource shareImageSource) {
        Object result = PatchProxy.applyOneRefs(shareImageSource, null, ShareImageUtils.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        Intrinsics.checkNotNullParameter(shareImageSource, "<this>");
        CDNUrl[] coverUrls = shareImageSource.mCoverUrls;
        if (coverUrls != null) {
            Intrinsics.checkNotNullExpressionValue(coverUrls, "mCoverUrls");
            if (((coverUrls.length == 0) ^ true) && shareImageSource.isCoverUrlsFetched) {
                return shareImageSource.mCoverUrls[0].getUrl();
            }
        }
        return null;
    }

    /**
     * Blocks the calling thread for up to timeoutSeconds while Fresco decodes on
     * AsyncTask.THREAD_POOL_EXECUTOR. A timeout, an interruption or any other exception from get
     * is printed and gives null, and so does a drawable that is not a BitmapDrawable. Example:
     * with timeoutSeconds 1 and a fetch that takes longer, get throws TimeoutException after one
     * second and the method returns null.
     */
    @Nullable
    public static final Bitmap fetchBitmapSync(@NotNull ImageRequest request, long timeoutSeconds) {
        Object result = PatchProxy.applyObjectLong(ShareImageUtils.class, "7", null, request, timeoutSeconds);
        if (result != PatchProxyResult.class) {
            return (Bitmap) result;
        }
        Intrinsics.checkNotNullParameter(request, "request");
        Bitmap bitmap = null;
        DrawableFuture drawableFuture = DrawableFuture.create();
        Intrinsics.checkNotNull(drawableFuture);
        // The fetch must be started before get blocks; passing true means a success is not logged.
        fetchWithRetry(request, true, drawableFuture);
        try {
            Drawable drawable = drawableFuture.get(timeoutSeconds, TimeUnit.SECONDS);
            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
            if (bitmapDrawable != null) {
                bitmap = bitmapDrawable.getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /** fetchBitmapSync with the default wait of 3 seconds. */
    @Nullable
    public static final Bitmap fetchBitmapSync(@NotNull ImageRequest request) {
        return fetchBitmapSync$default(request, 0L, 2, null);
    }

    /**
     * Subscribes on the pool executor, so the callbacks run there and not on the thread blocked in
     * fetchBitmapSync.
     */
    public static final void fetchWithRetry(ImageRequest imageRequest, boolean retry, DrawableFuture drawableFuture) {
        if (PatchProxy.applyVoidObjectBooleanObject(ShareImageUtils.class, "9", null, imageRequest, retry, drawableFuture)) {
            return;
        }
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(new ImageFetchSubscriber(imageRequest, drawableFuture, retry), AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Default-argument helper: bit 2 of mask means timeoutSeconds was omitted, and 3 seconds is
     * used instead. Example: (request, 0L, 2, null) waits 3 seconds, while mask 0 keeps the given
     * timeout.
     */
    public static Bitmap fetchBitmapSync$default(ImageRequest imageRequest, long timeoutSeconds, int mask, Object unused) {
        if (PatchProxy.isSupport(ShareImageUtils.class)) {
            Object result = PatchProxy.applyFourRefs(imageRequest, timeoutSeconds, mask, null, null, ShareImageUtils.class, "8");
            if (result != PatchProxyResult.class) {
                return (Bitmap) result;
            }
        }
        return fetchBitmapSync(imageRequest, (mask & 2) != 0 ? 3L : timeoutSeconds);
    }
}

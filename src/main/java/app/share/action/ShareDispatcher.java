/*
 * Connects a share request to result handling and holds the listener and log-filler types used for
 * photo shares. dispatchShare builds an IM operation element and wraps the configuration, listener
 * and result consumer in an ImListener. It registers that ImListener with the ImClient under the
 * request's transaction and subscribes to the activity lifecycle, so GarneVioResultAction
 * unregisters it on destroy. PhotoShareTask and GarneVioLogTask fill a ShareLog with the share
 * source, fixed mode and type values, and the photo's ids; GarneVioLogTask also records content
 * type and exp tag.
 */
package app.share.action;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.share.ShareToolKt;

import io.reactivex.internal.functions.Functions;

import org.jetbrains.annotations.NotNull;

import app.garnevio.ForwardingImListener;
import app.garnevio.ImListener;
import app.garnevio.ShareResultConsumer;
import app.share3.ShareConfiguration;
import app.share4.DefaultShareLogFiller;
import app.share4.ShareLogFiller;
import util.StringUtils;
import imclient.ImClient;
import sharelog.ShareLog;
import sharemodel.ShareRequest;
import model.Panel.OperationInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ShareDispatcher {
    public static void dispatchShare(ImClient imClient, GifshowActivity activity, ShareConfiguration conf, ShareRequest request, ForwardingImListener<ShareConfiguration> shareListener, int shareToken, ShareResultConsumer garneVioResultConsumer) {
        if (!PatchProxy.isSupport2(ShareDispatcher.class, "6") || !PatchProxy.applyVoid(new Object[]{imClient, activity, conf, request, shareListener, Integer.valueOf(shareToken), garneVioResultConsumer}, (Object) null, ShareDispatcher.class, "6")) {
            OperationInfo element = buildGarneVioElement();
            ImListener resultConsumer;
            // Tokens 1 and 2 use GarneVioTask, whose onRetry reports a retry as success. Any other
            // value, such as 0, uses the plain ImListener.
            if (shareToken != 2 && shareToken != 1) {
                resultConsumer = new ImListener<>(element, conf, shareListener, garneVioResultConsumer);
            } else {
                resultConsumer = new GarneVioTask(element, conf, shareListener, garneVioResultConsumer);
            }

            // GarneVioResultAction unregisters with this same transaction key.
            imClient.registerListener(request.transaction, resultConsumer);
            // Unregistration is tied to ActivityEvent.DESTROY; errors on the lifecycle stream go
            // to Functions.ERROR_CONSUMER instead of being thrown from subscribe.
            activity.lifecycle().filter(DestroyEventFilter.INSTANCE).subscribe(new GarneVioResultAction(imClient, request, resultConsumer), Functions.ERROR_CONSUMER);
            PatchProxy.onMethodExit(ShareDispatcher.class, "6");
        }
    }

    /**
     * Each call makes a new OperationInfo whose action URL comes from ShareToolKt.buildShareUri
     * for the "im" channel.
     */
    private static OperationInfo buildGarneVioElement() {
        OperationInfo element = new OperationInfo();
        element.mActionUrl = ShareToolKt.buildShareUri(true, "im");
        return element;
    }

    public static class PhotoShareTask extends ForwardingImListener<ShareConfiguration> {
        public String shareSource;
        public QPhoto photo;

        @Override
        public void fillLog(@NotNull ShareConfiguration conf, @NotNull ShareLog log) {
            // When not patched, the parent's parameter checks run first, then the log fields are
            // set; on this path shareMode and shareType are both 2.
            if (!PatchProxy.applyVoidTwoRefs(conf, log, this, PhotoShareTask.class, "2")) {
                if (!PatchProxy.applyVoidTwoRefs(conf, log, this, ForwardingImListener.class, "2")) {
                    Intrinsics.checkNotNullParameter(conf, "conf");
                    Intrinsics.checkNotNullParameter(log, "log");
                }

                log.source = this.shareSource;
                log.shareMode = 2;
                log.shareType = 2;
                log.photoId = StringUtils.nullToEmpty(this.photo.getPhotoId());
                log.userId = StringUtils.nullToEmpty(this.photo.getUserId());
            }
        }

        public PhotoShareTask(@androidx.annotation.NonNull ShareLogFiller<ShareConfiguration> callback, String shareSource, QPhoto photo) {
            super(callback);
            // shareSource and photo stay null when a patch handles the constructor.
            if (!PatchProxy.applyVoidThreeRefs(callback, shareSource, photo, this, PhotoShareTask.class, "1")) {
                this.shareSource = shareSource;
                this.photo = photo;
            }
        }
    }

    public static class GarneVioDataTask extends PhotoShareTask {
        public ShareLogFiller<ShareConfiguration> callback;

        /**
         * Passes null for callback, source and photo, so the inherited shareSource and photo start
         * null.
         */
        protected GarneVioDataTask() {
            super(null, null, null);
        }
    }

    public static class GarneVioElement extends DefaultShareLogFiller {
    }

    /**
     * Log filler for photo shares that sets the log itself without any parent fillLog call. Unlike
     * PhotoShareTask, it also records contentType and expTag.
     */
    public static class GarneVioLogTask extends ShareLogFiller<ShareConfiguration> {
        public String shareSource;
        public QPhoto photo;

        @Override
        public void fillLog(@NotNull ShareConfiguration conf, @NotNull ShareLog log) {
            if (!PatchProxy.applyVoidTwoRefs(conf, log, this, GarneVioLogTask.class, "2")) {
                log.source = this.shareSource;
                log.shareMode = 2;
                log.shareType = 2;
                log.userId = StringUtils.toNonNull(this.photo.getUserId());
                log.photoId = StringUtils.toNonNull(this.photo.getPhotoId());
                // contentType is 2 for video, 3 for image and 0 for anything else; video wins if
                // both checks would be true.
                if (this.photo.isVideoType()) {
                    log.contentType = 2;
                } else if (this.photo.isImageType()) {
                    log.contentType = 3;
                } else {
                    log.contentType = 0;
                }

                log.expTag = StringUtils.toNonNull(this.photo.getExpTag());
            }
        }

        public GarneVioLogTask(String shareSource, QPhoto photo) {
            if (!PatchProxy.applyVoidTwoRefs(shareSource, photo, this, GarneVioLogTask.class, "1")) {
                this.shareSource = shareSource;
                this.photo = photo;
            }
        }
    }
}

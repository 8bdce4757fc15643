/*
 * Fresco request listener that writes only failures and cancellations to Logger2, and leaves every
 * other pipeline callback empty. OperationAdapter attaches a new instance to each icon request it
 * builds. The three handlers that do work format their details into one string and pass it to log,
 * which puts the event name in front. When PatchProxy reports that it took over a call, the local
 * body is skipped.
 */
package share.panel;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import logging.Logger2;

public final class FrescoRequestLogger implements RequestListener {
    @Override
    public void onProducerFinishWithCancellation(@Nullable String requestId, @Nullable String producerName, @Nullable Map<String, String> extraMap) {
    }

    @Override
    public void onProducerStart(@Nullable String requestId, @Nullable String producerName) {
    }

    @Override
    public boolean requiresExtraMap(@Nullable String requestId) {
        // Returning false tells the pipeline that no per-producer extra map is requested, which
        // fits the handlers here never reading extraMap.
        return false;
    }

    @Override
    public void onUltimateProducerReached(@Nullable String requestId, @Nullable String producerName, boolean successful) {
    }

    @Override
    public void onRequestStart(@Nullable ImageRequest request, @Nullable Object callerContext, @Nullable String requestId, boolean isPrefetch) {
    }

    @Override
    public void onProducerEvent(@Nullable String requestId, @Nullable String producerName, @Nullable String eventName) {
    }

    @Override
    public void onRequestSuccess(@Nullable ImageRequest request, @Nullable String requestId, boolean isPrefetch) {
    }

    @Override
    public void onProducerFinishWithSuccess(@Nullable String requestId, @Nullable String producerName, @Nullable Map<String, String> extraMap) {
    }

    @Override
    public void onRequestCancellation(@Nullable String requestId) {
        if (!PatchProxy.applyVoidOneRefs(requestId, this, FrescoRequestLogger.class, "2")) {
            // String.valueOf turns a null id into the text null, so the entry is still written
            // when there is no id.
            log("RequestCancel", String.valueOf(requestId));
        }
    }

    @Override
    public void onRequestFailure(@Nullable ImageRequest request, @Nullable String requestId, @Nullable Throwable throwable, boolean isPrefetch) {
        if (PatchProxy.isSupport(FrescoRequestLogger.class) && PatchProxy.applyVoidFourRefs(request, requestId, throwable, Boolean.valueOf(isPrefetch), this, FrescoRequestLogger.class, "1")) {
            return;
        }
        // The detail is id, prefetch flag and message, separated by commas; a missing throwable or
        // id shows as null, e.g. abc, false, null.
        log("RequestFail", requestId + ", " + isPrefetch + ", " + (throwable != null ? throwable.getMessage() : null));
    }

    public final void log(String event, String detail) {
        // The entry text is the event, then space colon space, then the detail, such as
        // RequestCancel : abc.
        if (!PatchProxy.applyVoidTwoRefs(event, detail, this, FrescoRequestLogger.class, "4")) {
            // All entries share one tag.
            Logger2.log("ShareSDK_ZZ", event + " : " + detail);
        }
    }

    @Override
    public void onProducerFinishWithFailure(@Nullable String requestId, @Nullable String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extraMap) {
        if (!PatchProxy.applyVoidFourRefs(requestId, producerName, throwable, extraMap, this, FrescoRequestLogger.class, "3")) {
            // Uses the same id, name and message layout as onRequestFailure, with the producer
            // name in place of the prefetch flag.
            StringBuilder sb = new StringBuilder();
            sb.append(requestId);
            sb.append(", ");
            sb.append(producerName);
            sb.append(", ");
            sb.append(throwable != null ? throwable.getMessage() : null);
            log("ProducerFinishFail", sb.toString());
        }
    }
}

/*
 * ImListener subclass whose onRetry treats a retried message as a success: it hands the request to
 * the share listener and calls its onSuccess with the configuration and share element.
 * ShareDispatcher picks it over the plain ImListener for share tokens 1 and 2. PatchProxy can take
 * over each step; a true result from applyVoidTwoRefs means a patch handled the call, and the
 * default code is skipped.
 */
package app.share.action;

import com.kwai.imsdk.msg.ImMessage;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.garnevio.ForwardingImListener;
import app.garnevio.ImListener;
import app.garnevio.ShareResultConsumer;
import app.share3.ShareConfiguration;
import app.share4.ShareLogFiller;
import sharemodel.ShareRequest;
import model.Panel.OperationInfo;
import kotlin.jvm.internal.Intrinsics;

public final class GarneVioTask extends ImListener<ShareConfiguration> {
    @Override
    public void onRetry(@NotNull ShareRequest request, @NotNull ImMessage msg) {
        if (PatchProxy.applyVoidTwoRefs(request, msg, this, GarneVioTask.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(msg, "msg");

        // Runs the retry-as-success path under ImListener's patch id "2". The listener's request
        // is set before onSuccess, so it is already in place when onSuccess runs.
        if (!PatchProxy.applyVoidTwoRefs(request, msg, this, ImListener.class, "2")) {
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ForwardingImListener listener = this.mShareListener;
            listener.request = request;
            listener.onSuccess(this.mConf, mShareElement);
        }

        // Extra handling happens only when the share listener is an GarneVioDataTask.
        if (this.getShareListener() instanceof ShareDispatcher.GarneVioDataTask) {
            // For a GarneVioDataTask, the code only null-checks the task and, when its callback is
            // a GarneVioElement, that callback; nothing further is done.
            ShareDispatcher.GarneVioDataTask dataTask = (ShareDispatcher.GarneVioDataTask) this.getShareListener();
            Objects.requireNonNull(dataTask);
            if (!PatchProxy.applyVoid(dataTask, ShareDispatcher.GarneVioDataTask.class, "2")) {
                ShareLogFiller<ShareConfiguration> callback = dataTask.callback;
                if (callback instanceof ShareDispatcher.GarneVioElement) {
                    Objects.requireNonNull((ShareDispatcher.GarneVioElement) callback);
                }
            }
        }
    }

    public GarneVioTask(@NotNull OperationInfo mShareElement, @NotNull ShareConfiguration mConf, @NotNull ForwardingImListener<ShareConfiguration> mShareListener, @NotNull ShareResultConsumer garneVioResultConsumer) {
        // super runs before the null checks, so a null argument reaches the ImListener constructor
        // before checkNotNullParameter can throw.
        super(mShareElement, mConf, mShareListener, garneVioResultConsumer);
        Intrinsics.checkNotNullParameter(mShareElement, "mShareElement");
        Intrinsics.checkNotNullParameter(mConf, "mConf");
        Intrinsics.checkNotNullParameter(mShareListener, "mShareListener");
        Intrinsics.checkNotNullParameter(garneVioResultConsumer, "garneVioResultConsumer");
    }
}

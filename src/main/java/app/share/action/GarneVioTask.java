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
import so3.l0_2;

/**
 * Listener used for share tokens 1 and 2.
 */
public final class GarneVioTask extends ImListener<ShareConfiguration> {
    @Override
    public void onRetry(@NotNull ShareRequest request, @NotNull ImMessage msg) {
        // If PatchProxy handles the retry, nothing else here runs.
        if (PatchProxy.applyVoidTwoRefs(request, msg, this, GarneVioTask.class, "1")) {
            return;
        }
        l0_2.p(request, "request");
        l0_2.p(msg, "msg");

        if (!PatchProxy.applyVoidTwoRefs(request, msg, this, ImListener.class, "2")) {
            l0_2.p(request, "request");
            l0_2.p(msg, "msg");
            // The request is set on the listener before onSuccess, so the callback sees the
            // retried request. A retry is reported as success.
            ForwardingImListener listener = this.mShareListener;
            listener.request = request;
            listener.onSuccess(this.mConf, mShareElement);
        }

        // Extra handling happens only when the share listener is an GarneVioDataTask.
        if (this.getShareListener() instanceof ShareDispatcher.GarneVioDataTask) {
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
        // The parent constructor runs first, so the argument checks below happen after it.
        super(mShareElement, mConf, mShareListener, garneVioResultConsumer);
        l0_2.p(mShareElement, "mShareElement");
        l0_2.p(mConf, "mConf");
        l0_2.p(mShareListener, "mShareListener");
        l0_2.p(garneVioResultConsumer, "garneVioResultConsumer");
    }
}

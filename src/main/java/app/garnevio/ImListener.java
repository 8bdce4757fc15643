package app.garnevio;

import com.kwai.imsdk.msg.ImMessage;

import model.Panel;
import sharemodel.ShareRequest;

/**
 * Listens for the IM answer to one share request (kept by the IM client under the request's
 * transaction). A retry that the IM service reports counts as a share that went through.
 */
public class ImListener<T> {
    public final Panel.OperationInfo mShareElement;
    public final T mConf;
    public final ForwardingImListener<T> mShareListener;
    public final ShareResultConsumer garneVioResultConsumer;

    public ImListener(Panel.OperationInfo mShareElement, T mConf, ForwardingImListener<T> mShareListener,
            ShareResultConsumer garneVioResultConsumer) {
        this.mShareElement = mShareElement;
        this.mConf = mConf;
        this.mShareListener = mShareListener;
        this.garneVioResultConsumer = garneVioResultConsumer;
    }

    public ForwardingImListener<T> getShareListener() {
        return mShareListener;
    }

    public void onRetry(ShareRequest request, ImMessage msg) {
        mShareListener.request = request;
        mShareListener.onSuccess(mConf, mShareElement);
    }
}

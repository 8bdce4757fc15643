/*
 * RxJava Consumer that unregisters a result listener from an ImClient under the share request's
 * transaction key when it receives a lifecycle event. ShareDispatcher subscribes it to the
 * destroy-filtered lifecycle, so a share's listener is released along with its activity.
 */
package app.share.action;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.garnevio.ImListener;
import imclient.ImClient;
import imsender.ImSender;
import sharemodel.ShareRequest;

public final class GarneVioResultAction implements io.reactivex.functions.Consumer {
    public final ImClient imClient;
    public final ShareRequest shareRequest;
    public final ImListener resultConsumer;

    @Override
    public final void accept(Object o) {
        ImSender sender = this.imClient;
        ShareRequest request = this.shareRequest;
        ImListener listener = this.resultConsumer;
        // The event is cast but its value is not examined; every event delivered here causes the
        // unregister.
        ActivityEvent it = (ActivityEvent) o;
        sender.unregisterListener(request.transaction, listener);
    }

    public GarneVioResultAction(ImClient imClient, ShareRequest shareRequest, ImListener resultConsumer) {
        this.imClient = imClient;
        this.shareRequest = shareRequest;
        this.resultConsumer = resultConsumer;
    }
}

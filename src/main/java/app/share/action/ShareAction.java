/*
 * RxJava Consumer that, given a channel string, shares a photo to a list of targets. It builds a
 * ShareObject for the photo and channel and wraps it in a ShareRequest keyed by the current time.
 * It then registers result handling through ShareDispatcher.dispatchShare and sends the request
 * through an ImClient. Both nested blocks are ShareDispatcher patch points, so a patch can replace
 * either one.
 */
package app.share.action;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Collections;
import java.util.List;

import app.factory.FactoryHolder;
import app.share4.ShareLogFiller;
import app.share5.ShareTargetFactory;
import util.StringUtils;
import imclient.ImClient;
import sharemodel.ShareObjectFactory;
import sharemodel.ShareRequest;

public final class ShareAction implements io.reactivex.functions.Consumer {
    public final String shareScene;
    public final GifshowActivity activity;
    public final QPhoto photo;
    public final List targets;
    public final ShareLogFiller callback;

    @Override
    public final void accept(Object o) {
        String shareScene = this.shareScene;
        GifshowActivity activity = this.activity;
        QPhoto photo = this.photo;
        List targets = this.targets;
        ShareLogFiller callback = this.callback;
        // Each emitted item must be a String channel; any other type fails the cast.
        String channel = (String) o;
        if (!PatchProxy.isSupport(ShareDispatcher.class) || !PatchProxy.applyVoid(new Object[]{channel, shareScene, activity, photo, targets, null, callback}, (Object) null, ShareDispatcher.class, "4")) {
            ShareObjectFactory shareObject = ShareObjectFactory.ofShare(photo.mEntity, "", channel);
            NoOpShareResultConsumer resultConsumer = new NoOpShareResultConsumer();
            if (!PatchProxy.isSupport2(ShareDispatcher.class, "5") || !PatchProxy.applyVoid(new Object[]{shareScene, channel, activity, photo, shareObject, targets, null, callback, Integer.valueOf(0), resultConsumer}, (Object) null, ShareDispatcher.class, "5")) {
                // The transaction key is the current time in milliseconds written as a decimal
                // string; it is the key the listener is registered and later unregistered under.
                String transaction = String.valueOf(System.currentTimeMillis());
                ShareRequest request = new ShareRequest(transaction, targets, Collections.singletonList(shareObject));
                request.mShareScene = shareScene;
                if (!StringUtils.isEmpty(null)) {
                    request.comment = null;
                }

                ImClient imClient = (ImClient) FactoryHolder.get(2030366997);
                // dispatchShare runs before sendShareRequest, so the listener is registered under
                // this transaction before the request goes out. Token 0 selects the plain
                // ImListener.
                ShareDispatcher.dispatchShare(imClient, activity, ShareTargetFactory.buildTargets(activity, photo), request, new ShareDispatcher.PhotoShareTask(callback, channel, photo), 0, resultConsumer);
                imClient.sendShareRequest(request);
                PatchProxy.onMethodExit(ShareDispatcher.class, "5");
            }
        }
    }

    public ShareAction(String shareScene, GifshowActivity activity, QPhoto photo, List targets, ShareLogFiller callback) {
        this.shareScene = shareScene;
        this.activity = activity;
        this.photo = photo;
        this.targets = targets;
        this.callback = callback;
    }
}

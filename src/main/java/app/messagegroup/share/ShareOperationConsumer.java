/*
 * Carries the six arguments of a share operation so the call can be replayed once the plugin is
 * available. MessagePluginImpl.shareOperation builds one and passes it to
 * IMPluginManager.subscribePluginWithActivity. accept then casts the supplied object to
 * MessagePlugin and calls shareOperation with the stored fields, in constructor order.
 */
package app.messagegroup.share;

import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.OperationModel;

import listener.OnShareOperationListener;
import sharing.ShareContent;

public final class ShareOperationConsumer implements androidx.core.util.Consumer {
    public final GifshowActivity activity;
    public final ShareContent shareContent;
    public final OperationModel operation;
    public final ShareIMInfo shareInfo;
    public final int shareFrom;
    public final OnShareOperationListener listener;

    public ShareOperationConsumer(GifshowActivity activity, ShareContent shareContent, OperationModel operation, ShareIMInfo shareInfo, int shareFrom, OnShareOperationListener listener) {
        this.activity = activity;
        this.shareContent = shareContent;
        this.operation = operation;
        this.shareInfo = shareInfo;
        this.shareFrom = shareFrom;
        this.listener = listener;
    }

    /**
     * Any input that is not a MessagePlugin fails with ClassCastException, and each call repeats
     * the share with the same stored arguments.
     */
    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).shareOperation(this.activity, this.shareContent, this.operation, this.shareInfo, this.shareFrom, this.listener);
    }
}

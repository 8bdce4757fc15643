/*
 * Share filter that, when the session has a callback and the operation's panel carries a non-empty
 * action URL, sends a user_select JSON event with kpn, action URL and action key through that
 * callback. It returns false whether or not the event was sent.
 */
package share;

import com.kwai.framework.krn.bridges.share.ShareBridgeSession;

import env.AppEnvironment;

import java.util.Objects;

import app.share3.ShareExtras;
import app.share3.ShareOperation;

import model.Panel;

import app.share4.ShareFilter;

import util.StringUtils;

import app.util3.JsonObjectBuilder;

public final class ShareClickHandler implements ShareFilter {
    public final ShareBridgeSession shareCallback;
    
    public ShareClickHandler(ShareBridgeSession shareCallback) {
        this.shareCallback = shareCallback;
    }
    
    @Override
    public final boolean accept(ShareOperation shareOperation, int i) {
        ShareBridgeSession shareCallback = this.shareCallback;
        // A null session fails here on each accept call, not in the constructor.
        Objects.requireNonNull(shareCallback);
        // A null shareOperation throws NullPointerException here.
        Panel.OperationInfo panel = shareOperation.getPanel();
        // Example: a panel whose mActionUrl is empty takes the else branch, so no event is sent.
        if (shareCallback.callback != null && panel != null && !StringUtils.isEmpty(panel.mActionUrl)) {
            JsonObjectBuilder create = JsonObjectBuilder.create();
            create.putString("eventId", "user_select");
            create.putString("kpn", AppEnvironment.kpn);
            create.putString("actionUrl", StringUtils.nullToEmpty(panel.mActionUrl));
            // actionKey is parsed by ShareExtras from the same URL that goes into actionUrl.
            create.putString("actionKey", StringUtils.nullToEmpty(new ShareExtras(panel.mActionUrl).getActionKey()));
            shareCallback.callback.onEvent(create.toJson());
            // Both branches return false, so sending the event never changes the answer.
            return false;
        } else {
            return false;
        }
    }
}

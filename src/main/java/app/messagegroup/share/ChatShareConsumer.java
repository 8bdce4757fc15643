/*
 * Captures the six arguments of a chat share so the call can run once the plugin is ready. accept
 * casts what it receives to MessagePlugin and calls sendChatShare with the stored fields in their
 * original order. MessagePluginImpl.sendChatShare passes one to
 * IMPluginManager.subscribePluginWithBiz.
 */
package app.messagegroup.share;

import com.velbeno.gifshow.activity.GifshowActivity;

import listener.ShareOperationListener;

public final class ChatShareConsumer implements androidx.core.util.Consumer {
    public final GifshowActivity activity;
    public final String name;
    public final int type;
    public final String extras;
    public final int operationType;
    public final ShareOperationListener listener;

    public ChatShareConsumer(GifshowActivity activity, String name, int type, String extras, int operationType, ShareOperationListener listener) {
        this.activity = activity;
        this.name = name;
        this.type = type;
        this.extras = extras;
        this.operationType = operationType;
        this.listener = listener;
    }

    /**
     * Any input that is not a MessagePlugin fails with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).sendChatShare(this.activity, this.name, this.type, this.extras, this.operationType, this.listener);
    }
}

/*
 * androidx Consumer that passes a raw list of share infos, a conversation id, a
 * ShareMessageBuilder and a logger to MessagePlugin.shareInfosToTarget.
 */
package app.messagegroup.share;

import logging.KdsLogger;
import sharecontent.ShareMessageBuilder;

import java.util.List;

public final class ShareInfosToTargetInvoker implements androidx.core.util.Consumer {
    /**
     * The raw List is held by reference, so the plugin sees any changes the caller makes to that
     * list before accept runs.
     */
    public final List infos;
    public final String conversationId;
    public final ShareMessageBuilder messageBuilder;
    public final KdsLogger logger;

    public ShareInfosToTargetInvoker(List infos, String conversationId, ShareMessageBuilder messageBuilder, KdsLogger logger) {
        this.infos = infos;
        this.conversationId = conversationId;
        this.messageBuilder = messageBuilder;
        this.logger = logger;
    }

    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).shareInfosToTarget(this.infos, this.conversationId, this.messageBuilder, this.logger);
    }
}
